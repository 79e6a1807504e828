/*
 * View click callback bound to a message and a position chosen when it is created. It ignores the
 * clicked view and passes both values to the fragment's openUrlOrRetry.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.handleLinkClick
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.openUrlOrRetry
import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class StateFragmentClickAction(
    private val fragment: SelvaLinStateFragment,
    private val message: String,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.openUrlOrRetry(message, position)
    }
}
