package app.di

import org.koin.core.scope.Scope
import compliance3.ComplianceProviderFactory
import org.koin.core.parameter.ParametersHolder

/**
 * Returns the ComplianceProviderFactory object; scope and parameters go unused.
 */
object AnalyticsSingletonDefinition : Function2<Scope, ParametersHolder, ComplianceProviderFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ComplianceProviderFactory
}
