/*
 * Supplies Koin with a CyveRioRepositoryImpl built from a single scoped dependency.
 */
package app.di2

import app.repository2.CyveRioRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.CyveRioRepositoryImpl],
 * registered as a `single` definition.
 */
object CyveRioRepositoryFactory : (Scope, ParametersHolder) -> CyveRioRepositoryImpl {
    /**
     * Parameters are ignored; dataSource is resolved by type, and an unbound type throws at
     * resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CyveRioRepositoryImpl =
        CyveRioRepositoryImpl(
            dataSource = scope.get(),
        )
}
