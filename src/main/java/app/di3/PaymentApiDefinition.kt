/*
 * Builds PaymentApi as a new PaymentServiceClient with no injected dependencies, so its scope and
 * parameters go unused.
 */
package app.di3

import app.access.PaymentApi
import app.access.PaymentServiceClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentApiDefinition : Lambda<PaymentApi>(2), Function2<Scope, ParametersHolder, PaymentApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PaymentServiceClient = PaymentServiceClient()
}
