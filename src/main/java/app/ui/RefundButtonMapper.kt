/*
 * Decides the action button for a payment detail. There is none unless the payment is approved and
 * has a non-blank integrator; otherwise it is a contained button with a label, plus the refundable
 * flag.
 */
package app.ui

import app.modules.ButtonStyle2 as ButtonStyle
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData

object RefundButtonMapper {

    fun resolveRefundAction(
        fenteViaDetailData: FenteViaDetailData
    ): Pair<Pair<ButtonStyle, Int>, Boolean?>? {

        val isApproved = fenteViaDetailData.paymentStatus == "APPROVED"

        val canRefund = !fenteViaDetailData.integrator.isNullOrBlank()

        if (!isApproved || !canRefund) return null

        // Payment method "112" gets the refund label, every other one the cancel label
        val label =
            if (fenteViaDetailData.paymentMethodId == "112")
                R.string.qr_history_details_btn_refund
            else
                R.string.qr_history_details_btn_cancel

        // The result nests as ((style, label), refundable), and refundable may be null even when a
        // button is returned.
        return (ButtonStyle.CONTAINED to label) to fenteViaDetailData.refundable
    }
}
