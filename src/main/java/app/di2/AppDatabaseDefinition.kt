package app.di2

import androidx.navigation.fragment.b_2
import co.g_2
import com.melvalor.core_app.data.local.database.AppDatabase
import zn.a_2

/**
 * The database is built from b_2.e for this scope; the DAO definitions all read from it.
 */
internal val AppDatabaseDefinition: g_2.(a_2) -> AppDatabase = {
    AppDatabase.newInstance(b_2.e(this))
}
