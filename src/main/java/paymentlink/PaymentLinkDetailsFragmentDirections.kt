/*
 * Builds the NavDirections for the three actions that leave a payment link's details screen. Each
 * one pairs a navigation action id with a Bundle holding a single argument. A NavController reads
 * actionId and arguments from the returned object. If a bundle key does not match the key the
 * destination reads, that argument arrives missing without any error.
 */
package paymentlink

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData

/**
 * Where a payment link's details lead: a new link from this one, its refund, or the shared-link
 * screen to send it again. The argument keys are those the destinations' Args classes read.
 */
object PaymentLinkDetailsFragmentDirections {

    /**
     * A single private carrier serves all three actions, so each factory only chooses the id and
     * the bundle contents.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** The link creation, preloaded with this link's brand, method, establishment and plan. */
    fun HistoryToPaymentLinkAction(paymentHistoryData: PaymentHistoryData?): NavDirections =
        Action(R.id.historyPaymentDetails_to_paymentLink, bundleOf("paymentHistoryData" to paymentHistoryData))

    fun GoToPaymentButtonRefundAction(paymentHistoryData: PaymentHistoryData): NavDirections =
        Action(R.id.go_to_paymentButtonRefundFragment, bundleOf("payment_button" to paymentHistoryData))

    fun GoToPaymentSharedAction(data: PaymentSharedData): NavDirections =
        Action(R.id.go_to_paymentSharedFragment, bundleOf("data" to data))
}
