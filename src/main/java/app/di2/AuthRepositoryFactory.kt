package app.di2

import app.auth.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.AuthRepositoryImpl], registered as a `single`
 * definition.
 */
object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepositoryImpl {
    /**
     * merchantDetailSource and preferences are resolved by type; either missing binding throws
     * when this factory first runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepositoryImpl =
        AuthRepositoryImpl(
            merchantDetailSource = scope.get(),
            preferences = scope.get(),
        )
}
