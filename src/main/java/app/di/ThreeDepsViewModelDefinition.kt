package app.di

import app.compliance.shareholders.ShareholderAddressViewModel
import co.Scope
import kotlin.jvm.functions.Function2
import zn.ParametersHolder

/**
 * Builds ShareholderAddressViewModel from three scope lookups, resolved in argument order;
 * parameters p2 are ignored.
 */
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
