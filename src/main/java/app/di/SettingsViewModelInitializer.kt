/*
 * Builds the settings view model from the compliance, account and login repositories resolved from
 * the Koin scope; the parameters holder is never read.
 */
package app.di

import app.domain.repository.AccountRepository
import auth.LoginRepository
import org.koin.core.scope.Scope
import login.SettingsViewModel
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelInitializer : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel {
        // Arguments follow the constructor's order: compliance, then account, then login.
        return SettingsViewModel(
            scope.get(ComplianceRepository::class),
            scope.get(AccountRepository::class),
            scope.get(LoginRepository::class)
        )
    }
}
