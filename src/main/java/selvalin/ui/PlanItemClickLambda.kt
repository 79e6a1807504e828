/*
 * Click listener that ignores the clicked view and calls SelvaLinFragment.handleClick with its
 * fragment and fixed index.
 */
package selvalin.ui

import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class PlanItemClickLambda(
    private val fragment: SelvaLinFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        SelvaLinFragment.handleClick(fragment, index)
    }
}
