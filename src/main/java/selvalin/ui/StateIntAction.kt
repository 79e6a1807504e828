/*
 * Integer callback that forwards the received position straight to the state fragment's
 * handleLinkClick, so the caller supplies the index at call time rather than when the callback is
 * created.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.handleLinkClick
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.openUrlOrRetry
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class StateIntAction(
    private val fragment: SelvaLinStateFragment
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        fragment.handleLinkClick(pos)
    }
}
