package app.viewmodel

import cashflow.CashFlowRepository
import app.vallador.ZenroVioRepository
import vallador.ZenroVioViewModel
import app.domain.repository.EstablishmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioViewModel> {

    /**
     * Builds a new view model on every call; the scope supplies each repository by class with no
     * qualifier, and parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioViewModel = ZenroVioViewModel(
        getOrCreateConfigurationModel = scope.get<ZenroVioRepository>(),
        getOrCreateZenroVioSetupModel = scope.get<EstablishmentRepository>(),
        getCashFlowPredictionUseCase = scope.get<CashFlowRepository>()
    )
}
