/*
 * Creates ProjectionsViewModel for Koin, resolving both constructor arguments from the scope by
 * inferred type; the parameters holder is unused.
 */
package app.viewmodel.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import projection.ui.ProjectionsViewModel

object SummaryViewModelFactory : Function2<Scope, ParametersHolder, ProjectionsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectionsViewModel =
        ProjectionsViewModel(
            scope.get(), scope.get()
        )
}
