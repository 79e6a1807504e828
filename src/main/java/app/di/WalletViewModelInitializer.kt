package app.di

import catalogs.CatalogsRepository
import co.g_2
import data.ReportsRepository
import data.UserRepository
import app.data.remote.ComplianceRepository
import wallet.WalletViewModel
import zn.a_2

/**
 * Supplies four repositories to the view model. Reports comes before user here, unlike the
 * commerce initializer, so keep the order per constructor.
 */
object WalletViewModelInitializer : Function2<g_2, a_2, WalletViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): WalletViewModel {
        return WalletViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, CatalogsRepository::class, null),
            scope.a(null, ReportsRepository::class, null),
            scope.a(null, UserRepository::class, null)
        )
    }
}
