/*
 * Toggles the activity's title app bar: true shows it, false hides it through setVisibleOrGone.
 */
package selvalin.ui

import app.ui2.setVisibleOrGone
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity

class SelvaLinAppBarHandler(val ref: SelvaLinActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ref.selvaLinBinding.ablTitle.setVisibleOrGone(visible)
    }
}
