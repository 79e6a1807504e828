package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import com.melvalor.core_app.data.local.database.AppDatabase
import org.koin.core.parameter.ParametersHolder

/**
 * The database is built from the androidContext() of this scope; the DAO definitions all read from it.
 */
internal val AppDatabaseDefinition: Scope.(ParametersHolder) -> AppDatabase = {
    AppDatabase.newInstance(androidContext())
}
