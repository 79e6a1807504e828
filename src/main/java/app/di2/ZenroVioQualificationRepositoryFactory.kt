/*
 * Supplies Koin with a ZenroVioQualificationRepositoryImpl whose sole dependency, services, comes
 * from the scope.
 */
package app.di2

import app.auth.ZenroVioQualificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.ZenroVioQualificationRepositoryImpl],
 * registered as a `single` definition.
 */
object ZenroVioQualificationRepositoryFactory : (Scope, ParametersHolder) -> ZenroVioQualificationRepositoryImpl {
    /**
     * Parameters are ignored; services is resolved by type, so it is whatever instance the scope
     * binds for that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenroVioQualificationRepositoryImpl =
        ZenroVioQualificationRepositoryImpl(
            services = scope.get(),
        )
}
