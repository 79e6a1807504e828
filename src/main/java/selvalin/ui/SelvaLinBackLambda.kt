/*
 * StateView action that sends a back press to the host activity; the safe call makes it do nothing
 * once the fragment is detached.
 */
package selvalin.ui

import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class SelvaLinBackLambda(private val fragment: SelvaLinFragment) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        fragment.activity?.onBackPressed()
    }
}
