package app.di.sellqr

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import onboarding.TutorialStateStore
import org.koin.core.module.Module

object CacheModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Registered as a singleton, so every TutorialStateStore lookup shares one
        // OnboardingPreferences instance.
        module.single<TutorialStateStore>(definition = PaymentServiceFactory)
    }
}
