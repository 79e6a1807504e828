package di3

import app.filters3.CyveRioViewModel
import app.payment.shared.PaymentSharedViewModel
import app.paymentlink.BrandSelectViewModel
import app.paymentlink.details.PaymentLinkDetailsViewModel
import app.paymentlink.details.PaymentService
import app.ui.paymentrefund.PaymentRefundViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import paymentlink.ui.PaymentEstablishmentViewModel
import paymentlink.ui.PaymentInstallmentViewModel
import paymentlink.ui.PaymentLinkViewModel

object Modules {

    /**
     * Registers PaymentService as a singleton under the root qualifier with no name qualifier and
     * no secondary types.
     */
    internal object SingletonRegistration : (Module) -> Unit {
        override fun invoke(module: Module) {
            //PaymentService singleton
            module.single<PaymentService>(definition = SingletonDefinition)
        }
    }


    /**
     * Registers every payment view model as a factory, so each request builds a new instance.
     */
    internal object FactoryRegistration : (Module) -> Unit {
        override fun invoke(module: Module) {
            // All factories share the root qualifier and take no name qualifier, so each type may
            // be registered once per module.
            //PaymentLinkViewModel factory
            module.viewModel<PaymentLinkViewModel>(definition = ServicePairViewModelDefinition)
            //PaymentInstallmentViewModel factory
            module.viewModel<PaymentInstallmentViewModel>(definition = ClientViewModelDefinition)
            //PaymentEstablishmentViewModel factory
            module.viewModel<PaymentEstablishmentViewModel>(definition = ProcessViewModelDefinition)
            //PaymentLinkDetailsViewModel factory
            // This view model depends on PaymentService, so the singleton module must be loaded
            // wherever this factory is resolved.
            module.viewModel<PaymentLinkDetailsViewModel>(definition = SessionViewModelDefinition)
            //CyveRioViewModel factory
            module.viewModel<CyveRioViewModel>(definition = ReportViewModelDefinition)
            //PaymentSharedViewModel factory
            module.viewModel<PaymentSharedViewModel>(definition = GatewayViewModelDefinition)
            //BrandSelectViewModel factory
            module.viewModel<BrandSelectViewModel>(definition = SettingsViewModelDefinition)
            //PaymentRefundViewModel factory
            module.viewModel<PaymentRefundViewModel>(definition = HistoryViewModelDefinition)

        }
    }
    /**
     * Two separate modules, so the singleton and the factories can be loaded independently, though
     * the details view model needs both.
     */
    val singletonModule = module(moduleDeclaration = SingletonRegistration)
    val factoryModule = module(moduleDeclaration = FactoryRegistration)
}
