/*
 * Function object that forwards an index and the view model to b_2.u0.
 */
package app.paymentqr

import androidx.navigation.fragment.b_2

class NavigateBackToIndexLambda(private val viewModel: RegisterQrViewModel) : (Int) -> Unit {
    override fun invoke(index: Int)  {
        b_2.u0(viewModel, index)
    }
}
