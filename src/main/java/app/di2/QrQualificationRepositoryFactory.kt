/*
 * Supplies Koin with a QrQualificationRepositoryImpl built from a services dependency and a
 * qualification DAO from the scope.
 */
package app.di2

import app.auth.QrQualificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.QrQualificationRepositoryImpl], registered as a
 * `single` definition.
 */
object QrQualificationRepositoryFactory : (Scope, ParametersHolder) -> QrQualificationRepositoryImpl {
    /**
     * Both arguments are resolved by type; parameters are ignored, and either missing binding
     * throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QrQualificationRepositoryImpl =
        QrQualificationRepositoryImpl(
            coreQualificationServices = scope.get(),
            qualificationDao = scope.get(),
        )
}
