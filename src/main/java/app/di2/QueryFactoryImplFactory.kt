package app.di2

import app.query.QueryClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.query.QueryFactoryImpl], registered as a `single`
 * definition. Takes no dependencies.
 */
object QueryFactoryImplFactory : (Scope, ParametersHolder) -> QueryClient {
    /**
     * Parameters are ignored, so every resolution yields the same no-argument construction
     * regardless of what a caller passes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QueryClient =
        QueryClient()
}
