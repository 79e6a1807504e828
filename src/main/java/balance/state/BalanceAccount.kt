package balance.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The account a balance is paid into, as the balance details header shows it: account type and
 * number, the fee available and its brand chip, and the bank icon.
 */
data class BalanceAccount(
    @StringRes val typeAccountStringRes: Int,
    val accountNumber: String,
    val availableFee: String,
    @StringRes val feeAvailableStringRes: Int,
    @DrawableRes val feeAvailableIconInBrandResource: Int,
    @DrawableRes val iconDrawableRes: Int
)
