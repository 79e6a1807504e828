package app.di

import app.domain.repository.AccountRepository
import auth.LoginRepository
import co.g_2
import login.SettingsViewModel
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Resolves three repositories from the scope in constructor order. The parameters argument is
 * ignored, so callers pass nothing that reaches the view model.
 */
object SettingsViewModelInitializer : Function2<g_2, a_2, SettingsViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): SettingsViewModel {
        return SettingsViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, AccountRepository::class, null),
            scope.a(null, LoginRepository::class, null)
        )
    }
}
