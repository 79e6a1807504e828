package app.di

import login.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The splash screen's view model: analytics, the account repository for the session state and the
 * catalog store holding the last-login time, all resolved from this scope.
 */
val SplashViewModelDefinition: Scope.(ParametersHolder) -> SplashViewModel = {
    SplashViewModel(
        get(),
        get(),
        get()
    )
}
