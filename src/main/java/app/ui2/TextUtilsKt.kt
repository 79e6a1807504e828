/*
 * Holds string helpers for defaults, currency parsing, masking, Base64 images and accent-free
 * text. The currency parser configures the DecimalFormat it is given before parsing with it.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale

/**
 * Both null and "" fall back to the default, and the lambda runs only in that case.
 */
fun String?.orDefault(default: () -> String): String {
    return if (isNullOrEmpty()) default() else this
}

/**
 * Any nullable value: only null falls back; default is evaluated lazily, only when needed.
 */
fun <T> T?.orDefault(default: () -> T): T = this ?: default()

val String.Companion.EMPTY: String
    get() = ""

val String.Companion.UNDERSCORE: String
    get() = "_"

/**
 * An empty string is parsed as "$0.0" instead of itself.
 */
fun String.parseCurrency(): Double {
    return if (isEmpty()) {
        "${'$'}0.0".parseCurrencyWith(DecimalFormat("${'$'} "))
    } else {
        parseCurrencyWith(DecimalFormat("${'$'} "))
    }
}

/**
 * Overwrites the passed format's symbols, with comma as decimal and dot as grouping every 3
 * digits, plus its negative prefix. Any parse exception or null result yields 0.0.
 */
fun String.parseCurrencyWith(format: DecimalFormat): Double {
    var data = 0.0
    val symbols = DecimalFormatSymbols()
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    format.decimalFormatSymbols = symbols
    format.negativePrefix = "- ${'$'} "
    format.isGroupingUsed = true
    format.groupingSize = 3
    format.minimumFractionDigits = 2
    format.minimumIntegerDigits = 1
    try {
        data = format.parse(this)?.toDouble() ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return data
}

/**
 * Needs at least four characters: "1234567812345678" gives "**** 5678".
 */
fun String.maskCardNumber(): String {
    return if (isEmpty()) "" else "**** ${this.lastFourDigits()}"
}

/** Static form of [String.maskCardNumber], as the details screens call it. */
@JvmName("maskCardNumberOf")
fun maskCardNumber(cardNumber: String): String = cardNumber.maskCardNumber()

/**
 * Text already containing "*" is returned as is, and text under 6 characters gives "". For
 * example, "12345678" gives "1234 56** **** ****".
 */
fun String.maskDocument(): String {
    return if (contains("*")) {
        this
    } else if (this.length < 6) {
        ""
    } else {
        "${substring(0, 4)} ${substring(4, 6)}** **** ****"
    }
}

/**
 * Masks the local part of an e-mail after its first two characters: "comercio@x.com" -> "co******@x.com".
 */
fun String.emailMaskRegex(): String = replace(Regex("(?<=.{2}).(?=[^@]*?@)"), "*")

/**
 * Requires length of at least 4, otherwise substring gets a negative index and throws.
 */
fun String.lastFourDigits(): String {
    return this.substring(this.length - 4)
}

fun String.decodeBase64Bitmap(): Bitmap {
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}


val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * NFD splits "é" into "e" plus a combining mark, which the regex removes, so "Café" becomes
 * "Cafe".
 */
fun CharSequence.removeAccents(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacriticsRegex, "")
}

/**
 * "Café Río" becomes "Cafe_Rio". Only plain spaces are replaced.
 */
fun String.slugify(): String {
    return removeAccents().replace(" ", "_")
}

/**
 * Each space-separated word is lowercased, then its first letter is uppercased: "hOLA mundo" gives
 * "Hola Mundo".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalizeFirst() }

fun String.capitalizeFirst(): String = lowercase().replaceFirstChar {
    it.uppercase(Locale.getDefault())
}


/**
 * "" or "_" gives "_". Numeric text gets a percent suffix ("12.5" gives "12.5 %"), and anything
 * else is returned unchanged.
 */
fun String.normalizeInput(): String = when {
    this.isEmpty() || this == String.UNDERSCORE -> String.UNDERSCORE
    else -> this.toDoubleOrNull()?.let { "$this %" } ?: this
}
