/*
 * View click callback that fixes the link index when it is built and, on any click, passes that
 * index to handleLinkClick, ignoring which view was clicked.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.handleLinkClick
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.openUrlOrRetry
import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class StateViewClickAction(
    private val fragment: SelvaLinStateFragment,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.handleLinkClick(index)
    }
}
