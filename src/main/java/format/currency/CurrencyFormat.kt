/*
 * Formats Double amounts as currency text with comma decimals, dot grouping, at least two fraction
 * digits and a "- $ " negative prefix, all set by formatWithSymbols.
 */
package format.currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object CurrencyFormat {
    fun formatOrEmpty(value: Double?) : String {
        return formatOrDefault("", value)
    }

    fun formatOrDefault(defaultValue: String, value: Double?) : String {
        // A null value skips formatting and yields defaultValue, so formatOrEmpty returns an empty
        // string for null.
        val formattedAmount = value?.let { formatCurrency(it) } ?: defaultValue
        return formattedAmount
    }

    fun formatWithSymbols(value: Double, valueFormat: DecimalFormat): String {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
        valueFormat.decimalFormatSymbols = symbols
        valueFormat.negativePrefix = "- $ "
        valueFormat.groupingSize = 3
        valueFormat.isGroupingUsed = true
        valueFormat.minimumIntegerDigits = 1
        valueFormat.minimumFractionDigits = 2

        return valueFormat.format(value)
    }

    fun formatCurrency(value: Double): String {
        val valueFormat = DecimalFormat("$ ")
        return formatWithSymbols(value, valueFormat)
    }

    fun formatAbbreviated(value: Double): String {
        val valueFormat = DecimalFormat("$ ")
        // This call also configures valueFormat, so the K and M branches below reuse its
        // separators and negative prefix.
        val formattedValue = formatWithSymbols(value, valueFormat)

        // The absolute value is compared, so -2500 takes the K branch: -2500 / 1000 gives -2.5,
        // formatted with the negative prefix and followed by K.
        return if (kotlin.math.abs(value) < 1000) {
            formattedValue
        } else if (kotlin.math.abs(value) < 1000000) {
            "${valueFormat.format((value / 1000))} K"
        } else if (kotlin.math.abs(value) >= 1000000) {
            "${valueFormat.format((value / 1000000))} M"
        } else {
            ""
        }
    }
}
