/*
 * Builds a ShareholderAddressViewModel from three dependencies, each looked up in the scope by the
 * type of the matching constructor parameter; the ParametersHolder is ignored.
 */
package app.di

import app.compliance.shareholders.ShareholderAddressViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ThreeDepsViewModelDefinition : Function2<Scope, ParametersHolder, ShareholderAddressViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ShareholderAddressViewModel(
        p1.get(),
        p1.get(),
        p1.get(),
    )
}
