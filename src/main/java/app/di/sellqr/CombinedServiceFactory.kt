/*
 * Koin factory that builds a CombinedQrService from the scope's QrService and TutorialStateStore,
 * so both must be registered in the same Koin graph before this runs.
 */
package app.di.sellqr

import onboarding.TutorialStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qr.api2.QrService
import qrdata.CombinedQrService

object CombinedServiceFactory : (Scope, ParametersHolder) -> CombinedQrService {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CombinedQrService(
            qrService = scope.get<QrService>(),
            tutorialStorage = scope.get<TutorialStateStore>()
        )
}
