package app.di2

import app.repository2.QualificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.QualificationRepositoryImpl], registered
 * as a `single` definition.
 */
object QualificationRepositoryFactory : (Scope, ParametersHolder) -> QualificationRepositoryImpl {
    /**
     * Four dependencies are resolved by type; connectionPool and certificatePinner come from the
     * scope, so all consumers sharing them see the same instances.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QualificationRepositoryImpl =
        QualificationRepositoryImpl(
            qualificationService = scope.get(),
            connectionPool = scope.get(),
            certificatePinner = scope.get(),
            qualificationStatusService = scope.get(),
        )
}
