package app.viewmodel

import co.g_2
import zenrovio.ZenroVioRepository
import vallador.ZenroVioEstablishmentsViewModel
import establishments.EstablishmentRepository
import kotlin.jvm.functions.Function2
import zn.a_2

/**
 * Factory for the establishments list view model; both repositories come from the scope by class,
 * and parameters are unused.
 */
internal object ListViewModelDefinition : Function2<g_2, a_2, ZenroVioEstablishmentsViewModel> {
    override fun invoke(
        scope: g_2,
        parameters: a_2
    ): ZenroVioEstablishmentsViewModel {
        return ZenroVioEstablishmentsViewModel(
            getZenroVioEstablishmentsUseCase = scope.a(null, ZenroVioRepository::class, null) as ZenroVioRepository,
            switchableEstablishmentsUseCase = scope.a(null, EstablishmentRepository::class, null) as EstablishmentRepository
        )
    }
}
