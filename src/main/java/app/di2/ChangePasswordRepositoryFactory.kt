package app.di2

import app.auth.ChangePasswordRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.ChangePasswordRepositoryImpl], registered as a
 * `single` definition.
 */
object ChangePasswordRepositoryFactory : (Scope, ParametersHolder) -> ChangePasswordRepositoryImpl {
    /**
     * changePasswordService (the DetailSource) is resolved by type, so it shares whatever instance the scope binds for that
     * type with other consumers.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordRepositoryImpl =
        ChangePasswordRepositoryImpl(
            changePasswordService = scope.get(),
        )
}
