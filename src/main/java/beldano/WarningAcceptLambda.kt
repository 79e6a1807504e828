/*
 * Adapts the warning's callback to TransitionLambda, so accepting the warning follows the same
 * path as the normal exit.
 */
package beldano

import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

/**
 * The "leave" button of the paper input's leave warning: closes the flow like TransitionLambda.
 */
class WarningAcceptLambda(
    private val fragment: BeldaNoFragment
) : (String?) -> Unit {
    override fun invoke(p: String?) {
        // orEmpty turns a null argument into the empty string before passing it on, and a new
        // TransitionLambda is built on each call.
        TransitionLambda(fragment).invoke(p.orEmpty())
    }
}
