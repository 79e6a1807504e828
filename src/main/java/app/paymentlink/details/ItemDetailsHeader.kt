/*
 * Carries the resource ids and amount text for the details header, plus an optional transaction
 * status used to pick an analytics event.
 */
package app.paymentlink.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import payment.status.TransactionStatus

data class ItemDetailsHeader(
    @ColorRes val colorState: Int,
    @DrawableRes val iconState: Int,
    @StringRes val subtitle: Int,
    val amount: String,
    @StringRes val historyType: Int,
    val statePaymentLink: TransactionStatus?
)
