/*
 * Forwards an integer id, together with the view model, to ContextUtils.openById.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.ContextUtils

class OpenByIdLambda(
    private val viewModel: PaymentQrViewModel,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        ContextUtils.openById(viewModel, value)
    }

}
