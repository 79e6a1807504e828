/*
 * Adapts a View click into a call to the fragment's unsubscribe, whichever view was clicked.
 */
package selvalin.ui

import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class GovernmentUnsubscribeBackHandler(val ref: GovernmentUnsubscribePlanFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        ref.unsubscribe()
    }
}
