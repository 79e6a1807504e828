/*
 * When given true, shows an error dialog tagged ERROR on the unsubscribe fragment's child fragment
 * manager; false does nothing.
 */
package selvalin.ui

import app.dialog.TemplateDialog
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class GovernmentUnsubscribeErrorHandler(val ref: GovernmentUnsubscribePlanFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            // Inside this branch, !hasError is always false, so buildResultState gets the failure
            // case.
            val dialogContent = GovernmentUnsubscribePlanFragment.buildResultState(ref, !hasError)
            TemplateDialog.newInstance(dialogContent, "ERROR")
                .showDialog(ref.childFragmentManager)
        }
    }
}
