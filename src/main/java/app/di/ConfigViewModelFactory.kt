/*
 * Builds a LoginPasswordViewModel when Koin asks for one, taking the analytics tracker and account
 * repository from the resolving scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import login.LoginPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigViewModelFactory : (Scope, ParametersHolder) -> LoginPasswordViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPasswordViewModel {
        // Parameters passed at injection time are ignored.
        return LoginPasswordViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(AccountRepository::class)
        )
    }
}
