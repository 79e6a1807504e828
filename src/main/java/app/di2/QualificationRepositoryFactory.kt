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
     * Four dependencies are resolved by type; complianceSource and zenroVioSource come from the
     * scope, so all consumers sharing them see the same instances.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QualificationRepositoryImpl =
        QualificationRepositoryImpl(
            qualificationQrDataSource = scope.get(),
            complianceSource = scope.get(),
            zenroVioSource = scope.get(),
            telleNorDataSource = scope.get(),
        )
}
