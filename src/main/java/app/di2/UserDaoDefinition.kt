package app.di2

import app.data.dao.UserDao
import co.g_2
import com.melvalor.core_app.data.local.database.AppDatabase
import zn.a_2

/**
 * The DAO is read from the resolved AppDatabase, so that database must be defined.
 */
internal val UserDaoDefinition: g_2.(a_2) -> UserDao = {
    a<AppDatabase>(null, AppDatabase::class, null).userDao
}
