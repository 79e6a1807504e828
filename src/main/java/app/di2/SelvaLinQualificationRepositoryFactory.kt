/*
 * Supplies Koin with a SelvaLinQualificationRepositoryImpl built from services and a qualification
 * DAO taken from the scope.
 */
package app.di2

import app.auth.SelvaLinQualificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.SelvaLinQualificationRepositoryImpl],
 * registered as a `single` definition.
 */
object SelvaLinQualificationRepositoryFactory : (Scope, ParametersHolder) -> SelvaLinQualificationRepositoryImpl {
    /**
     * Parameters are ignored; each argument is resolved by its type, so either missing binding
     * throws when this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelvaLinQualificationRepositoryImpl =
        SelvaLinQualificationRepositoryImpl(
            services = scope.get(),
            qualificationDao = scope.get(),
        )
}
