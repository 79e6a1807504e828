package app.di

import co.Scope
import compliance.CatalogViewModel
import kotlin.jvm.functions.Function2
import zn.ParametersHolder

/**
 * Builds CatalogViewModel from two dependencies resolved from the scope; p2 is ignored.
 */
object TwoDepsViewModelDefinition : Function2<Scope, ParametersHolder, CatalogViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = CatalogViewModel(
        p1.get(),
        p1.get(),
    )
}
