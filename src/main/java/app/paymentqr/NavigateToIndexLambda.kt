/*
 * Function object that hands the view model and an index to b_2.v0.
 */
package app.paymentqr

import androidx.navigation.fragment.b_2

class NavigateToIndexLambda(private val viewModel: RegisterQrViewModel) : (Int) -> Unit {
    override fun invoke(index: Int)  {
        b_2.v0(viewModel, index)
    }
}
