package app.di

import co.Scope
import compliance3.ComplianceProviderFactory
import kotlin.jvm.functions.Function2
import zn.ParametersHolder

/**
 * Creates ComplianceProviderFactory with no arguments; scope and parameters go unused.
 */
object AnalyticsSingletonDefinition : Function2<Scope, ParametersHolder, ComplianceProviderFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ComplianceProviderFactory()
}
