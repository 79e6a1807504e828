/*
 * Creates DetailsViewModel for Koin from two scope-resolved dependencies inferred by constructor
 * position; passed parameters are ignored.
 */
package app.viewmodel.factory

import app.ui.details.DetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptViewModelFactory : Function2<Scope, ParametersHolder, DetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DetailsViewModel(
        scope.get(),
        scope.get()
    )
}
