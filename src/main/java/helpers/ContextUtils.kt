/*
 * Maps a payment link's TransactionStatus to its details header: one background colour per status
 * group, shared by header and status bar, plus an icon and a label. REJECTED, EXPIRED and ANNULLED
 * share the danger colour and the rejected icon but keep distinct labels. statusBarColorFor
 * matches paymentStatus against the enum names exactly, so "approved" or null finds nothing and
 * falls back to PENDING, giving warning_bg_weak.
 */
package helpers

import androidx.annotation.ColorRes
import app.paymentlink.details.ItemDetailsHeader
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import format.currency.CurrencyFormat
import payment.status.TransactionStatus

/**
 * Header data of the payment-link details screen, chosen by the link's status: background
 * colour (also used for the status bar), chip icon and text, and the subtitle.
 */
object ContextUtils {

    /** The status bar takes the header's background colour of the link's status. */
    @ColorRes
    fun statusBarColorFor(data: PaymentHistoryData): Int =
        colorFor(TransactionStatus.values().firstOrNull { it.name == data.paymentStatus } ?: TransactionStatus.PENDING)

    /**
     * Both whens are exhaustive over TransactionStatus with no else branch, so adding an enum
     * constant stops compilation until it gets an icon, a label and a colour.
     */
    fun buildHeader(data: PaymentHistoryData, status: TransactionStatus): ItemDetailsHeader =
        ItemDetailsHeader(
            colorState = colorFor(status),
            iconState = when (status) {
                TransactionStatus.APPROVED -> R.drawable.ic_pl_status_approved
                TransactionStatus.REJECTED, TransactionStatus.EXPIRED, TransactionStatus.ANNULLED -> R.drawable.ic_pl_status_rejected
                TransactionStatus.REFUNDED -> R.drawable.ic_pl_status_refunded
                TransactionStatus.PENDING -> R.drawable.ic_pl_status_pending
            },
            subtitle = R.string.payment_link_details_subtitle,
            amount = CurrencyFormat.formatCurrency(data.amount),
            historyType = when (status) {
                TransactionStatus.APPROVED -> R.string.payment_link_status_approved
                TransactionStatus.REJECTED -> R.string.payment_link_status_rejected
                TransactionStatus.EXPIRED -> R.string.payment_link_status_expired
                TransactionStatus.ANNULLED -> R.string.payment_link_status_annulled
                TransactionStatus.REFUNDED -> R.string.payment_link_status_refunded
                TransactionStatus.PENDING -> R.string.payment_link_status_pending
            },
            statePaymentLink = status
        )

    /**
     * Shared by buildHeader and statusBarColorFor, so the bar and the header background match
     * whenever both are given the same status.
     */
    @ColorRes
    private fun colorFor(status: TransactionStatus): Int = when (status) {
        TransactionStatus.APPROVED -> R.color.success_bg_weak
        TransactionStatus.REJECTED, TransactionStatus.EXPIRED, TransactionStatus.ANNULLED -> R.color.danger_bg_weak
        TransactionStatus.REFUNDED -> R.color.info_bg_weak
        TransactionStatus.PENDING -> R.color.warning_bg_weak
    }
}
