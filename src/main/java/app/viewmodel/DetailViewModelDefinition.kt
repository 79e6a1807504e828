package app.viewmodel

import co.g_2
import zenrovio.ZenroVioRepository
import daldavex.ZenroVioLandingViewModel
import establishments.EstablishmentRepository
import kotlin.jvm.functions.Function2
import leads.LeadRepository
import zn.a_2

/**
 * Factory for the landing view model; each dependency is looked up by class alone, so only one
 * binding per repository type may exist.
 */
internal object DetailViewModelDefinition : Function2<g_2, a_2, ZenroVioLandingViewModel> {
    override fun invoke(
        scope: g_2,
        parameters: a_2
    ): ZenroVioLandingViewModel {
        return ZenroVioLandingViewModel(
            getOfferDetailsUseCase = scope.a(null, ZenroVioRepository::class, null) as ZenroVioRepository,
            postLeadUseCase = scope.a(null, LeadRepository::class, null) as LeadRepository,
            getOnboardingStatusUseCase = scope.a(null, EstablishmentRepository::class, null) as EstablishmentRepository
        )
    }
}
