package app.di

import app.compliance.shareholders.ShareholderEditViewModel
import co.g_2
import data.ReportsRepository
import data.UserRepository
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Builds the shareholder edit view model with reports second and user third, the reverse of the
 * list initializer's order.
 */
object ReportViewModelInitializer : Function2<g_2, a_2, ShareholderEditViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): ShareholderEditViewModel {
        return ShareholderEditViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, ReportsRepository::class, null),
            scope.a(null, UserRepository::class, null)
        )
    }
}
