/*
 * Forwards each Int it receives, together with the stored view model, to b_2.u0.
 */
package app.qr.ui

import androidx.navigation.fragment.b_2

public class NavigateBackLambda2(private val viewModel: PaymentSelectionQrViewModel) : Function1<Int, Unit> {
    
    override fun invoke(p0: Int) {
        b_2.u0(viewModel, p0)
    }
}
