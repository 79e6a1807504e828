/*
 * Sets the given string as the title of the activity's toolbar.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity

class SelvaLinTitleHandler(val ref: SelvaLinActivity) :
    Function1<String, Unit> {
    override fun invoke(title: String) {
        ref.selvaLinBinding.tlbSelvaLin.title = title
    }
}
