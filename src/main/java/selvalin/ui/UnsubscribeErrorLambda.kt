/*
 * Observer for the unsubscribe event stream. When the event's content is a ServiceResult.Success,
 * it shows an error snackbar whose try-again action runs unsubscribe again.
 */
package selvalin.ui

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment
import com.dorvelor.mobile.comercios.R
import snack.Snack
import ui.base.ServiceResult

class UnsubscribeErrorLambda(private val fragment: GovernmentUnsubscribePlanFragment) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        (error as LiveDataEvent<*>).getContent()?.takeIf { it is ServiceResult.Success }
            ?.let {
                val snackBar = Snack.error(
                    actionMessage = fragment.getString(R.string.try_again_action),
                    action = GovernmentUnsubscribeBackHandler(fragment)
                )
                fragment.showSnackbar(snackBar)
            }
    }
}
