package app.viewmodel

import a5.o_2
import vallador.ZenroVioEstablishmentsViewModel
import vallador.ZenroVioViewModel
import daldavex.ZenroVioLandingViewModel
import kotlin.jvm.functions.Function1
import s3.l_2

internal object ViewModelModuleConfig : Function1<yn.a_2, Unit> {
    // Registers each view model as a factory definition in the root scope
    override fun invoke(module: yn.a_2) {
        // All three definitions share the root scope qualifier, so they resolve from the root
        // scope rather than a child scope.
        val rootScopeQualifier: ao.b_2 = bo.c_2.f

        // Factory kind means a fresh ZenroVioViewModel per request; the null qualifier and
        // empty secondary types bind it under its class only.
        val paymentDefinition = vn.a_2(
            rootScopeQualifier,
            ZenroVioViewModel::class,
            null,
            PaymentViewModelDefinition,
            vn.c_2.Factory,
            emptyList()
        )
        // The key combines the definition's class with a null qualifier and the root scope; a
        // second definition with the same key would clash with this one.
        val paymentFactory = o_2.w(paymentDefinition, module, l_2.e(paymentDefinition.b, null, rootScopeQualifier), false)
        // The pair is built and discarded; registration happens inside the call above.
        Pair(module, paymentFactory)

        // Same pattern as above for the establishments list view model.
        val listDefinition = vn.a_2(
            rootScopeQualifier,
            ZenroVioEstablishmentsViewModel::class,
            null,
            ListViewModelDefinition,
            vn.c_2.Factory,
            emptyList()
        )
        val listFactory = o_2.w(listDefinition, module, l_2.e(listDefinition.b, null, rootScopeQualifier), false)
        Pair(module, listFactory)

        // Same pattern for the landing view model, keyed by its own class.
        val detailDefinition = vn.a_2(
            rootScopeQualifier,
            ZenroVioLandingViewModel::class,
            null,
            DetailViewModelDefinition,
            vn.c_2.Factory,
            emptyList()
        )
        val detailFactory = o_2.w(detailDefinition, module, l_2.e(detailDefinition.b, null, rootScopeQualifier), false)
        Pair(module, detailFactory)
    }
}
