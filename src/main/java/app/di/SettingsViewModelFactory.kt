/*
 * Builds an OnBoardingViewModel when Koin asks for one, from the analytics tracker and account
 * repository found in the resolving scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import onboarding3.OnBoardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsViewModelFactory : (Scope, ParametersHolder) -> OnBoardingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingViewModel {
        // Parameters passed at injection time are not used.
        return OnBoardingViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(AccountRepository::class)
        )
    }
}
