/*
 * Koin definition that builds a ComplianceViewModel from two dependencies, each resolved from the
 * scope by its constructor parameter's type; parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import compliance.upload.ComplianceViewModel
import org.koin.core.parameter.ParametersHolder

object ClassDepsViewModelDefinition : Function2<Scope, ParametersHolder, ComplianceViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ComplianceViewModel(
        p1.get(),
        p1.get(),
    )
}
