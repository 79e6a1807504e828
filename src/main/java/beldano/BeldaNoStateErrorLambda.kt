/*
 * Same as BeldaNoErrorLambda but as a StateView action callback: any action type leads to
 * fragment.handleError with the error type given at construction.
 */
package beldano

import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel

class BeldaNoStateErrorLambda(
    private val fragment: BeldaNoFragment,
    private val errorType: BeldaNoViewModel.ErrorType
) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        fragment.handleError(errorType)
    }
}
