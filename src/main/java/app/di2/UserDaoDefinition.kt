/*
 * Resolves AppDatabase from this scope and returns its getUserDao() result, typed as
 * NotificationDao.
 */
package app.di2

import app.data.dao.NotificationDao
import org.koin.core.scope.Scope
import com.melvalor.core_app.data.local.database.AppDatabase
import org.koin.core.parameter.ParametersHolder

internal val UserDaoDefinition: Scope.(ParametersHolder) -> NotificationDao = {
    get<AppDatabase>().getUserDao()
}
