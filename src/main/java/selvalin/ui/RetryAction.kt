/*
 * View click callback that ignores the clicked view and resubmits the form through submitForm.
 */
package selvalin.ui

import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

class RetryAction(private val fragment: SelvaLinFormFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.submitForm()
}
