package app.di

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import app.data.remote.CatalogRepository
import org.koin.core.scope.Scope
import compliance.ComplianceViewModel
import compliance3.ComplianceProviderFactory
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the view model from five dependencies resolved from the scope. The argument order must
 * match the constructor, since each slot takes a distinct repository type.
 */
object CommerceViewModelInitializer : Function2<Scope, ParametersHolder, ComplianceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComplianceViewModel {
        return ComplianceViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(AccountRepository::class),
            scope.get(ComplianceProviderFactory::class),
            scope.get(ComplianceRepository::class),
            scope.get(CatalogRepository::class)
        )
    }
}
