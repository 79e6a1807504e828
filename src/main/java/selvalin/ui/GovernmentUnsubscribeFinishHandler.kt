/*
 * When given true, builds the result state and shows it as a dialog tagged FINISH on the
 * fragment's child fragment manager; false shows nothing.
 */
package selvalin.ui

import app.dialog.TemplateDialog
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class GovernmentUnsubscribeFinishHandler(val ref: GovernmentUnsubscribePlanFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            // Crear y mostrar TemplateDialog aquí
            val dialogContent = GovernmentUnsubscribePlanFragment.buildResultState(ref, success)

            // The child fragment manager ties the dialog to the fragment rather than to the
            // activity.
            TemplateDialog.newInstance(dialogContent, "FINISH").showDialog(ref.childFragmentManager)
        }
    }
}
