/*
 * Holds a details header as resource ids plus the amount text; title and drawable are optional,
 * and the background defaults to R.color.neutral_bg.
 */
package app.ui.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorvelor.mobile.comercios.R

data class MovementsDetailsHeader(
    @StringRes
    val title: Int? = null,
    @StringRes
    val subtitle: Int,
    @ColorRes
    val colorBackground: Int = R.color.neutral_bg,
    @DrawableRes
    val drawable: Int? = null,
    val amount: String,
    @StringRes
    val movementsType: Int,
    val isDownloadTicket: Boolean = false,
)
