package app.di

import analytics.AnalyticsTracker
import app.compliance.shareholders.ComplianceViewModel
import org.koin.core.scope.Scope
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the shareholders list view model. The order is compliance, catalogs, which differs
 * from the edit initializer, so don't swap lines between them.
 */
object ComplianceViewModelInitializer : Function2<Scope, ParametersHolder, ComplianceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComplianceViewModel {
        return ComplianceViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(ComplianceRepository::class),
            scope.get(CatalogRepository::class)
        )
    }
}
