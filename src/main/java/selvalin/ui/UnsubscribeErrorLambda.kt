package selvalin.ui

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment
import com.dorvelor.mobile.comercios.R
import customerservicebinding.UnsubscribePlanBinding
import snack.Snack
import ui.base.ServiceResult

class UnsubscribeErrorLambda(private val fragment: GovernmentUnsubscribePlanFragment) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        (error as LiveDataEvent<ServiceResult<String>>).content?.takeIf { it is ServiceResult.Success }
            ?.let {
                // The snackbar's retry action calls unsubscribe again through
                // GovernmentUnsubscribeBackHandler.
                val snackBar = Snack.SnackFactory.build(
                    type = null,
                    action = fragment.getString(R.string.try_again_action),
                    actionTask = GovernmentUnsubscribeBackHandler(fragment)
                )
                // The fragment binding must be an UnsubscribePlanBinding, or the cast throws.
                val container = (fragment.binding as UnsubscribePlanBinding).rootContainer

                fragment.showSnackbar(container, snackBar)
            }
    }
}
