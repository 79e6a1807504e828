package di3

import android.support.v4.media.a_2
import androidx.navigation.fragment.b_2
import app.filters3.CyveRioViewModel
import app.payment.shared.PaymentSharedViewModel
import app.paymentlink.BrandSelectViewModel
import app.paymentlink.details.PaymentLinkDetailsViewModel
import app.paymentlink.details.PaymentService
import app.ui.paymentrefund.PaymentRefundViewModel
import definitions.BeanDefinition
import definitions.DefinitionKind
import di.koin.RootScope
import helpers.DefinitionHelper
import modules.ModuleBuilder
import paymentlink.ui.PaymentEstablishmentViewModel
import paymentlink.ui.PaymentInstallmentViewModel
import paymentlink.ui.PaymentLinkViewModel
import utils.Preconditions

object Modules {

    /**
     * Registers PaymentService as a singleton under the root qualifier with no name qualifier and
     * no secondary types.
     */
    internal object SingletonRegistration : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            //PaymentService singleton
            val rootQualifier = RootScope.rootQualifier
            val definition = BeanDefinition(
                rootQualifier,
                PaymentService::class,
                null,
                SingletonDefinition,
                DefinitionKind.Singleton,
                emptyList(),
            )
            // The index key is built from the primary type, a null name and the root qualifier; a
            // second registration of the same type under this key would clash with this one.
            val factory = a_2.C(
                definition,
                module,
                DefinitionHelper.indexKey(definition.primaryType, null, rootQualifier),
                false,
            )
            // modules created at start queue their singletons for eager creation
            if (module.createdAtStart) {
                // Only modules flagged createdAtStart queue the factory, so in any other module
                // the instance is built lazily on first request.
                module.eagerInstances.add(factory)
            }
            // The pair is built and discarded; registration happens only through the factory call
            // and the eager queue.
            Pair(module, factory)
        }
    }


    /**
     * Registers every payment view model as a factory, so each request builds a new instance.
     */
    internal object FactoryRegistration : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            // All factories share the root qualifier and take no name qualifier, so each type may
            // be registered once per module.
            val rootQualifier = RootScope.rootQualifier
            //PaymentLinkViewModel factory
            val linkDefinition = BeanDefinition(
                rootQualifier,
                PaymentLinkViewModel::class,
                null,
                ServicePairViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            // The final false argument is passed the same way for every factory here and for the
            // singleton above.
            val linkFactory = Preconditions.registerFactory(
                linkDefinition,
                module,
                DefinitionHelper.indexKey(linkDefinition.primaryType, null, rootQualifier),
                false,
            )
            // Each Pair in this method is discarded; only the registerFactory calls have an
            // effect.
            Pair(module, linkFactory)
            //PaymentInstallmentViewModel factory
            val installmentDefinition = BeanDefinition(
                rootQualifier,
                PaymentInstallmentViewModel::class,
                null,
                ClientViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val installmentFactory = Preconditions.registerFactory(
                installmentDefinition,
                module,
                DefinitionHelper.indexKey(installmentDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, installmentFactory)
            //PaymentEstablishmentViewModel factory
            val establishmentDefinition = BeanDefinition(
                rootQualifier,
                PaymentEstablishmentViewModel::class,
                null,
                ProcessViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val establishmentFactory = Preconditions.registerFactory(
                establishmentDefinition,
                module,
                DefinitionHelper.indexKey(establishmentDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, establishmentFactory)
            //PaymentLinkDetailsViewModel factory
            val detailsDefinition = BeanDefinition(
                rootQualifier,
                PaymentLinkDetailsViewModel::class,
                null,
                SessionViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            // This view model depends on PaymentService, so the singleton module must be loaded
            // wherever this factory is resolved.
            val detailsFactory = Preconditions.registerFactory(
                detailsDefinition,
                module,
                DefinitionHelper.indexKey(detailsDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, detailsFactory)
            //CyveRioViewModel factory
            val filterDefinition = BeanDefinition(
                rootQualifier,
                CyveRioViewModel::class,
                null,
                ReportViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val filterFactory = Preconditions.registerFactory(
                filterDefinition,
                module,
                DefinitionHelper.indexKey(filterDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, filterFactory)
            //PaymentSharedViewModel factory
            val sharedDefinition = BeanDefinition(
                rootQualifier,
                PaymentSharedViewModel::class,
                null,
                GatewayViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val sharedFactory = Preconditions.registerFactory(
                sharedDefinition,
                module,
                DefinitionHelper.indexKey(sharedDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, sharedFactory)
            //BrandSelectViewModel factory
            val brandDefinition = BeanDefinition(
                rootQualifier,
                BrandSelectViewModel::class,
                null,
                SettingsViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val brandFactory = Preconditions.registerFactory(
                brandDefinition,
                module,
                DefinitionHelper.indexKey(brandDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, brandFactory)
            //PaymentRefundViewModel factory
            val refundDefinition = BeanDefinition(
                rootQualifier,
                PaymentRefundViewModel::class,
                null,
                HistoryViewModelDefinition,
                DefinitionKind.Factory,
                emptyList(),
            )
            val refundFactory = Preconditions.registerFactory(
                refundDefinition,
                module,
                DefinitionHelper.indexKey(refundDefinition.primaryType, null, rootQualifier),
                false,
            )
            Pair(module, refundFactory)

        }
    }
    /**
     * Two separate modules, so the singleton and the factories can be loaded independently, though
     * the details view model needs both.
     */
    val singletonModule = b_2.l0(SingletonRegistration)
    val factoryModule = b_2.l0(FactoryRegistration)
}
