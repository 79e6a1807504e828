package app.di

import app.domain.repository.AccountRepository
import catalogs.CatalogsRepository
import co.g_2
import compliance.ComplianceViewModel
import data.ReportsRepository
import data.UserRepository
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Builds the view model from five repositories resolved from the scope. The argument order must
 * match the constructor, since each slot takes a distinct repository type.
 */
object CommerceViewModelInitializer : Function2<g_2, a_2, ComplianceViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): ComplianceViewModel {
        return ComplianceViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, AccountRepository::class, null),
            scope.a(null, CatalogsRepository::class, null),
            scope.a(null, UserRepository::class, null),
            scope.a(null, ReportsRepository::class, null)
        )
    }
}
