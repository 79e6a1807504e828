package app.filters3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import helpers.ContextUtils
import payment.status.TransactionStatus

/** The link's status; an unknown status counts as pending, as on the details screen. */
private fun statusOf(data: PaymentHistoryData): TransactionStatus =
    TransactionStatus.values().firstOrNull { it.name == data.paymentStatus } ?: TransactionStatus.PENDING

/** The text of the link's status in the history list (the same as on its details header). */
@StringRes
fun paymentStatusTextRes(data: PaymentHistoryData): Int =
    ContextUtils.buildHeader(data, statusOf(data)).historyType

/** The icon of the link's status in the history list (the same as on its details header). */
@DrawableRes
fun paymentStatusIconRes(data: PaymentHistoryData): Int =
    ContextUtils.buildHeader(data, statusOf(data)).iconState
