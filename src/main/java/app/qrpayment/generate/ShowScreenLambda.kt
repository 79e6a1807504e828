/*
 * Forwards an integer value, together with the view model, to ContextUtils.openScreen.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.ContextUtils

class ShowScreenLambda(
    private val viewModel: PaymentQrViewModel,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        ContextUtils.openScreen(viewModel, value)
    }

}
