package app.di

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import onboarding3.OnBoardingViewModel
import parameters.ParametersHolder
import scope.Scope

internal class SettingsViewModelFactory : (Scope, ParametersHolder) -> OnBoardingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingViewModel {
        // Both arguments are resolved by type without a qualifier, so each type needs an
        // unqualified definition; passed parameters are ignored.
        return OnBoardingViewModel(
            scope.get(null, AnalyticsTracker::class, null),
            scope.get(null, AccountRepository::class, null)
        )
    }
}
