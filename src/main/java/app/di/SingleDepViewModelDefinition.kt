/*
 * Builds a ComplianceViewModel2 from one dependency, which the scope resolves by the constructor
 * parameter's type; parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import compliance.ComplianceViewModel2
import org.koin.core.parameter.ParametersHolder

object SingleDepViewModelDefinition : Function2<Scope, ParametersHolder, ComplianceViewModel2> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ComplianceViewModel2(
        p1.get(),
    )
}
