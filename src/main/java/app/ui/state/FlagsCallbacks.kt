/*
 * Holds two shared, reassignable listeners, one taking two flags and one taking a flag with a list
 * of PaymentAction; each starts as a no-op object, so calls made before assignment are ignored.
 */
package app.ui.state

import com.melvalor.core_app.adapters.fab_more.PaymentAction

object FlagsCallbacks {
    var onFlagsChanged: (Boolean, Boolean) -> Unit = NoOpFlagsCallback
    var onActionsChanged: (Boolean, List<PaymentAction>) -> Unit = NoOpActionsCallback

    private object NoOpFlagsCallback : (Boolean, Boolean) -> Unit {
        override fun invoke(p1: Boolean, p2: Boolean) {}
    }

    private object NoOpActionsCallback : (Boolean, List<PaymentAction>) -> Unit {
        override fun invoke(p1: Boolean, p2: List<PaymentAction>) {}
    }
}
