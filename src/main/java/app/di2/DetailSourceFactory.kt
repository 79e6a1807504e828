package app.di2

import app.query.DetailSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.query.DetailSourceImpl], registered as a `single`
 * definition. Takes no dependencies.
 */
object DetailSourceFactory : (Scope, ParametersHolder) -> DetailSourceImpl {
    /**
     * Parameters are ignored and nothing is resolved from the scope, so this factory cannot fail
     * on missing bindings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailSourceImpl =
        DetailSourceImpl()
}
