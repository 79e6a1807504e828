/*
 * Formats each chart value as abbreviated currency by widening the Float to Double for
 * CurrencyFormat.formatAbbreviated.
 */
package app.chart.render

import format.currency.CurrencyFormat
import com.github.mikephil.charting.formatter.ValueFormatter

class MaskedValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return CurrencyFormat.formatAbbreviated(value.toDouble())
    }
}
