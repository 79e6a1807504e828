package app.di.sellqr

import onboarding.OnboardingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition for the tutorial state store, backed by the Android context
object PaymentServiceFactory : (Scope, ParametersHolder) -> OnboardingPreferences {
    /**
     * Koin calls this on each resolution of the binding, and the scope must carry an Android
     * context or androidContext() throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        OnboardingPreferences(scope.androidContext())
}
