package app.viewmodel

import vallador.ZenroVioEstablishmentsViewModel
import vallador.ZenroVioViewModel
import daldavex.ZenroVioLandingViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

internal object ViewModelModuleConfig : (Module) -> Unit {
    // Registers each view model as a factory definition in the root scope
    override fun invoke(module: Module) {
        // All three definitions share the root scope qualifier, so they resolve from the root
        // scope rather than a child scope.
        // Factory kind means a fresh ZenroVioViewModel per request; the null qualifier and
        // empty secondary types bind it under its class only.
        module.viewModel<ZenroVioViewModel>(definition = PaymentViewModelDefinition)

        // Same pattern as above for the establishments list view model.
        module.viewModel<ZenroVioEstablishmentsViewModel>(definition = ListViewModelDefinition)

        // Same pattern for the landing view model, keyed by its own class.
        module.viewModel<ZenroVioLandingViewModel>(definition = DetailViewModelDefinition)
    }
}
