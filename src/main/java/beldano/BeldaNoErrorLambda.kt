/*
 * Turns a view click into fragment.handleError for the error type fixed at construction; the
 * clicked view is not used.
 */
package beldano

import android.view.View
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel

class BeldaNoErrorLambda(
    private val fragment: BeldaNoFragment,
    private val errorType: BeldaNoViewModel.ErrorType
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.handleError(errorType)
    }
}
