/*
 * Supplies Koin with a ChangePasswordRepositoryImpl from the repository2 package, built from one
 * scoped dependency.
 */
package app.di2

import app.repository2.ChangePasswordRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.AuthenticatedService], registered as a
 * `single` definition.
 */
object AuthenticatedServiceFactory : (Scope, ParametersHolder) -> ChangePasswordRepositoryImpl {
    /**
     * Parameters go unused; dataSource is resolved by its type from the scope, and a missing
     * binding throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordRepositoryImpl =
        ChangePasswordRepositoryImpl(dataSource = scope.get())
}
