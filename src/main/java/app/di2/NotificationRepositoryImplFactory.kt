/*
 * Supplies Koin with a NotificationRepositoryImpl built from two notification data sources
 * resolved from the scope.
 */
package app.di2

import app.repository2.NotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.NotificationRepositoryImpl], registered
 * as a `single` definition.
 */
object NotificationRepositoryImplFactory : (Scope, ParametersHolder) -> NotificationRepositoryImpl {
    /**
     * Each source is resolved by its parameter type; the parameters holder is unused, and either
     * missing binding throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepositoryImpl =
        NotificationRepositoryImpl(
            notificationDataSource = scope.get(),
            notificationLocalDataSource = scope.get(),
        )
}
