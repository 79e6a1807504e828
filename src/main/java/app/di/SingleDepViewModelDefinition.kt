package app.di

import co.Scope
import compliance.ComplianceViewModel2
import kotlin.jvm.functions.Function2
import zn.ParametersHolder

/**
 * Builds ComplianceViewModel2 from one scope lookup; the ParametersHolder is ignored.
 */
object SingleDepViewModelDefinition : Function2<Scope, ParametersHolder, ComplianceViewModel2> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ComplianceViewModel2(
        p1.get(),
    )
}
