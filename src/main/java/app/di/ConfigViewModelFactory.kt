package app.di

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import login.LoginPasswordViewModel
import parameters.ParametersHolder
import scope.Scope

internal class ConfigViewModelFactory : (Scope, ParametersHolder) -> LoginPasswordViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPasswordViewModel {
        // Arguments are positional and must follow the LoginPasswordViewModel constructor order;
        // passed parameters go unused.
        return LoginPasswordViewModel(
            scope.get(null, AnalyticsTracker::class, null),
            scope.get(null, AccountRepository::class, null)
        )
    }
}
