/*
 * Forwards each Int it receives, together with the stored view model, to b_2.v0, mirroring the
 * other callback.
 */
package app.qr.ui

import androidx.navigation.fragment.b_2

public class NavigateToDestinationLambda(private val viewModel: PaymentSelectionQrViewModel) : Function1<Int, Unit> {
    
    override fun invoke(p0: Int) {
        b_2.v0(viewModel, p0)
    }
}
