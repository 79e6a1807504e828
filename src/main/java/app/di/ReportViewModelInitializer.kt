package app.di

import app.compliance.shareholders.ShareholderEditViewModel
import org.koin.core.scope.Scope
import analytics.AnalyticsTracker
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the shareholder edit view model with catalogs second and compliance third, the reverse
 * of the list initializer's order.
 */
object ReportViewModelInitializer : Function2<Scope, ParametersHolder, ShareholderEditViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareholderEditViewModel {
        return ShareholderEditViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(CatalogRepository::class),
            scope.get(ComplianceRepository::class)
        )
    }
}
