/*
 * Handles clicks that open installment selection. With type code 0 it looks up the installment
 * options for the chosen brand, payment method and establishment and posts a navigation event. Any
 * other code only shows the warning dialog, without the cancel analytics that the establishments
 * listener logs.
 */
package paymentlink.ui

import android.view.View
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment
import paymentlink.util.findInstallments
import app.payment.state.PaymentLinkState

class NewPaymentLinkInstallmentsClickListener(val fragment: NewPaymentLinkFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            InstallmentsClick -> {
                val viewModel = fragment.viewModel
                val installmentOptions = findInstallments(
                    viewModel.brands,
                    viewModel.paymentData.brand,
                    viewModel.paymentData.paymentMethod,
                    viewModel.paymentData.establishment
                )
                // Only offer a choice when there is more than one option
                if (installmentOptions != null && installmentOptions.size > 1) {
                    // The event carries the current installment selection together with the
                    // options; a null list, or one with a single entry or none, posts nothing.
                    viewModel.eventLiveData.value = LiveDataEvent(
                        PaymentLinkState.GoToPaymentInstallmentsLink(viewModel.paymentData.installments, installmentOptions)
                    )
                }
            }

            else -> {
                fragment.showWarningDialog()
            }
        }

    }

    companion object {
        const val InstallmentsClick = 0
    }

}
