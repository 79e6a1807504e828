package qr

import android.content.Context
import com.dorvelor.mobile.comercios.R
import extensions.getPaymentMethod

/**
 * Row texts and icons shared by the QR payment history lists (QrOnlineHistoryAdapter,
 * QrTransactionAdapter).
 */

/** The name (string resource) of the payment method [paymentMethodId]. */
fun brandNameRes(paymentMethodId: Int): Int = paymentMethodId.getPaymentMethod()

/** The status icon of a payment: approved, rejected or cancelled/refunded, anything else pending. */
fun statusIconRes(status: String?): Int = when (status?.uppercase()) {
    "APPROVED" -> R.drawable.ic_success
    "REJECTED", "EXPIRED", "CANCELED", "REFUNDED" -> R.drawable.ic_qr_error
    else -> R.drawable.ic_alert_yellow
}

/**
 * The instalments text of a payment: an immediate transfer (method 112) and a single payment show
 * the one-payment text, more than one instalment shows their number.
 */
fun installmentsLabel(context: Context, installments: Int, paymentMethodId: Int): String =
    if (paymentMethodId == 112 || installments <= 1) context.getString(R.string.qr_history_single_payment)
    else context.getString(R.string.qr_history_installments, installments)
