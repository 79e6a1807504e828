/*
 * Clears the view model's state, then triggers back handling on the parent activity, if there is
 * one.
 */
package beldano

import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class BackNavigationAction(
    private val fragment: BeldaNoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state = null
        fragment.getParentActivity()?.onBackPressed()
    }
}
