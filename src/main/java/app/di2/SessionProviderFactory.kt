package app.di2

import app.auth.NotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.NotificationRepositoryImpl], registered as a
 * `single` definition.
 */
object SessionProviderFactory : (Scope, ParametersHolder) -> NotificationRepositoryImpl {
    /**
     * Each dependency is resolved by type from the scope, so a missing binding for the notificationDao
     * type throws when this factory first runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepositoryImpl =
        NotificationRepositoryImpl(
            notificationDao = scope.get(),
        )
}
