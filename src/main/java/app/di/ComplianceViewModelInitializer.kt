package app.di

import app.compliance.shareholders.ShareholdersViewModel
import co.g_2
import data.ReportsRepository
import data.UserRepository
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Builds the shareholders list view model. The order is compliance, user, reports, which differs
 * from the edit initializer, so don't swap lines between them.
 */
object ComplianceViewModelInitializer : Function2<g_2, a_2, ShareholdersViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): ShareholdersViewModel {
        return ShareholdersViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, UserRepository::class, null),
            scope.a(null, ReportsRepository::class, null)
        )
    }
}
