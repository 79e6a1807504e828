/*
 * Module-internal definition that builds a CatalogViewModel from two dependencies resolved from
 * the scope, ignoring the passed parameters.
 */
package app.di

import org.koin.core.scope.Scope
import compliance.CatalogViewModel
import org.koin.core.parameter.ParametersHolder

internal object TwoDepsViewModelDefinition : Function2<Scope, ParametersHolder, CatalogViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = CatalogViewModel(
        p1.get(),
        p1.get(),
    )
}
