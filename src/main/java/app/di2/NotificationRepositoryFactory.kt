package app.di2

import app.auth.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.NotificationRepository], registered as a
 * `single` definition.
 */
object NotificationRepositoryFactory : (Scope, ParametersHolder) -> NotificationRepository {
    /**
     * Parameters are ignored; notificationService (the SyncSource) is resolved by type and must be bound, otherwise
     * resolution throws at first use.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepository =
        NotificationRepository(
            notificationService = scope.get(),
        )
}
