/*
 * Pairs display-ready amount text with a string resource id for the type.
 */
package app.chargeback.details

import androidx.annotation.StringRes

data class ChargeBackDetailsHeader(
    val amount: String,
    @StringRes val type: Int
)
