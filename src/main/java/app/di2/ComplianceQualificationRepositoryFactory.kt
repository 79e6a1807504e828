/*
 * Supplies Koin with a ComplianceQualificationRepositoryImpl whose only dependency comes from the
 * scope.
 */
package app.di2

import app.auth.ComplianceQualificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.ComplianceQualificationRepositoryImpl],
 * registered as a `single` definition.
 */
object ComplianceQualificationRepositoryFactory : (Scope, ParametersHolder) -> ComplianceQualificationRepositoryImpl {
    /**
     * Parameters are ignored; services is resolved by type, sharing whatever instance the scope
     * binds for it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComplianceQualificationRepositoryImpl =
        ComplianceQualificationRepositoryImpl(
            services = scope.get(),
        )
}
