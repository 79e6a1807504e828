/*
 * Creates a PaymentService with no dependencies. Modules registers it as a single, so Koin reuses
 * this one instance.
 */
package di3

import app.paymentlink.details.PaymentService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val SingletonDefinition: (Scope, ParametersHolder) -> PaymentService = {
        _,
        _,
    ->
    val paymentService = PaymentService()

    paymentService
}
