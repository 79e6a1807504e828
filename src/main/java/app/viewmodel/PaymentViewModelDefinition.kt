package app.viewmodel

import cashflow.CashFlowRepository
import co.g_2
import zenrovio.ZenroVioRepository
import vallador.ZenroVioViewModel
import establishments.EstablishmentRepository
import kotlin.jvm.functions.Function2
import zn.a_2

internal object PaymentViewModelDefinition : Function2<g_2, a_2, ZenroVioViewModel> {

    /**
     * Builds a new view model on every call; the scope supplies each repository by class with no
     * qualifier, and parameters are ignored.
     */
    override fun invoke(
        scope: g_2,
        parameters: a_2
    ): ZenroVioViewModel = ZenroVioViewModel(
        getOrCreateConfigurationModel = scope.a(null, ZenroVioRepository::class, null) as ZenroVioRepository,
        getOrCreateZenroVioSetupModel = scope.a(null, EstablishmentRepository::class, null) as EstablishmentRepository,
        getCashFlowPredictionUseCase = scope.a(null, CashFlowRepository::class, null) as CashFlowRepository
    )
}
