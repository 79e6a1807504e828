package app.viewmodel

import app.vallador.ZenroVioRepository
import daldavex.ZenroVioLandingViewModel
import app.domain.repository.EstablishmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import leads.LeadRepository

/**
 * Factory for the landing view model; each dependency is looked up by class alone, so only one
 * binding per repository type may exist.
 */
internal object DetailViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioLandingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioLandingViewModel {
        return ZenroVioLandingViewModel(
            getOfferDetailsUseCase = scope.get<ZenroVioRepository>(),
            postLeadUseCase = scope.get<LeadRepository>(),
            getOnboardingStatusUseCase = scope.get<EstablishmentRepository>()
        )
    }
}
