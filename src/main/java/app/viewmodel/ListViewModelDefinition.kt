package app.viewmodel

import app.vallador.ZenroVioRepository
import vallador.ZenroVioEstablishmentsViewModel
import app.domain.repository.EstablishmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the establishments list view model; both repositories come from the scope by class,
 * and parameters are unused.
 */
internal object ListViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioEstablishmentsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioEstablishmentsViewModel {
        return ZenroVioEstablishmentsViewModel(
            getZenroVioEstablishmentsUseCase = scope.get<ZenroVioRepository>(),
            switchableEstablishmentsUseCase = scope.get<EstablishmentRepository>()
        )
    }
}
