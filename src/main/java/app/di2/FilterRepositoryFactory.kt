package app.di2

import app.auth.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.FilterRepository], registered as a `single`
 * definition.
 */
object FilterRepositoryFactory : (Scope, ParametersHolder) -> FilterRepository {
    /**
     * preferences and dao are resolved by type from the scope; either missing binding throws
     * on first resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRepository =
        FilterRepository(
            preferences = scope.get(),
            dao = scope.get(),
        )
}
