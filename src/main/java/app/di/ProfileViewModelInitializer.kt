package app.di

import org.koin.core.scope.Scope
import compliance.DniCaptureViewModel
import analytics.AnalyticsTracker
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the capture view model from the tracker and the compliance repository. The parameters
 * argument is not read, so no runtime values reach it.
 */
object ProfileViewModelInitializer : Function2<Scope, ParametersHolder, DniCaptureViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DniCaptureViewModel {
        return DniCaptureViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(ComplianceRepository::class)
        )
    }
}
