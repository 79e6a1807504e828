package app.di

import analytics.AnalyticsTracker
import app.data.remote.CatalogRepository
import compliance3.ComplianceProviderFactory
import org.koin.core.scope.Scope
import app.data.remote.ComplianceRepository
import compliance2.ComplianceViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Supplies the tracker, the profile factory and two repositories to the compliance form view
 * model. Catalogs comes before compliance here, unlike the commerce initializer, so keep the order
 * per constructor.
 */
object WalletViewModelInitializer : Function2<Scope, ParametersHolder, ComplianceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComplianceViewModel {
        return ComplianceViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(ComplianceProviderFactory::class),
            scope.get(CatalogRepository::class),
            scope.get(ComplianceRepository::class)
        )
    }
}
