/*
 * Copies the screen's navigation arguments into the view model's payment data, turning the payment
 * methods array into a list.
 */
package paymentlink.ui

import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment

class SubmitPaymentAction(val fragment: NewPaymentLinkFragment) : () -> Unit {

    override fun invoke() {

        fragment.viewModel.setPaymentData(
            amount = fragment.args.amount,
            detail = fragment.args.detail,
            paymentMethods = fragment.args.paymentMethods.toList(),
            paymentHistoryData = fragment.args.paymentHistoryData
        )
    }
}
