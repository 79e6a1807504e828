/*
 * Registers one TutorialStateStore singleton in a Koin module, created by PaymentServiceFactory.
 */
package app.di.sellqr

import onboarding.TutorialStateStore
import org.koin.core.module.Module

object CacheModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<TutorialStateStore>(definition = PaymentServiceFactory)
    }
}
