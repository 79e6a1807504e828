package app.di2

import app.auth.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.AuthRepositoryImpl], registered as a `single`
 * definition.
 */
internal object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepositoryImpl {
    /**
     * authenticationServices and preferences are resolved by type; either missing binding throws
     * when this factory first runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepositoryImpl =
        AuthRepositoryImpl(
            authenticationServices = scope.get(),
            preferences = scope.get(),
        )
}
