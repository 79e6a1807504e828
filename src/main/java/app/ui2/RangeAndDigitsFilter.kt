/*
 * Limits typed input in one of two modes. Mode 0 accepts an edit only if the current text with the
 * new characters appended parses as an integer from 0 to 100. Any other mode strips every
 * character that is not a digit or a minus sign.
 */
package app.ui2

import android.text.InputFilter
import android.text.Spanned

class RangeAndDigitsFilter(
    private val mode: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        return when (mode) {
            0 -> {
                var output: CharSequence? = ""
                try {
                    val input = "$dest$source"
                    val value = Integer.parseInt(input)
                    // Returning null keeps the edit. For example, "9" + "5" = 95 passes, while
                    // "10" + "1" = 101 leaves output as "" and the typed characters are dropped.
                    if (value in 0..100) {
                        output = null
                    }
                } catch (e: NumberFormatException) {
                    // A parse failure, such as a lone "-", also leaves "" and drops the edit.
                    e.printStackTrace()
                }
                output
            }

            else -> "[^\\d-]".toRegex().let { regex ->
                if (source != null && regex.containsMatchIn(source)) source.replace(regex, "") else source ?: ""
            }
        }
    }
}
