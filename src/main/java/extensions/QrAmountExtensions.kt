/*
 * Amount parsing and formatting for the QR charge screens, plus the QR image loader;
 * stringToDoubleOrNull also returns null whenever parseCurrency throws on the text, not only for
 * blank text.
 */
package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui2.decodeBase64Bitmap
import app.ui2.parseCurrency
import format.currency.CurrencyFormat

/**
 * The amount typed on the QR charge screens ("1.234,50") as a number, or null when the text
 * is blank.
 */
fun String.stringToDoubleOrNull(): Double? = if (isBlank()) null else runCatching { parseCurrency() }.getOrNull()

/**
 * The amount with its currency symbol, e.g. "$ 1.234,50".
 */
fun Double.formatCurrencySymbol(): String = CurrencyFormat.formatCurrency(this)

/**
 * Shows the QR image sent as Base64 [image] in [view]; without a connection, or when the image
 * cannot be read, the [placeholder] is shown instead.
 */
fun loadImg(view: ImageView, image: String?, @DrawableRes placeholder: Int, isOnline: Boolean) {
    // Offline, the image is never decoded even when present; a null image or a decode that throws
    // also ends at the placeholder.
    val bitmap = if (isOnline) image?.let { runCatching { it.decodeBase64Bitmap() }.getOrNull() } else null
    if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageResource(placeholder)
}
