/*
 * Reformats a text field as a currency amount after each non-empty edit. It strips symbols, reads
 * the remaining digits as cents, and writes the formatted amount back with the cursor at the end.
 */
package app.ui2

import android.text.Editable
import app.text.EmptyTextWatcher
import com.google.android.material.textfield.TextInputEditText
import format.currency.CurrencyFormat
import java.text.DecimalFormat

class CurrencyTextWatcher(private val editText: TextInputEditText) : EmptyTextWatcher() {
    private val currencyFormat: DecimalFormat = DecimalFormat("${'$'} ")
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            // The watcher is detached during the rewrite, since setText would otherwise call it
            // again.
            editText.removeTextChangedListener(this)
            val cleanString = s.toString().replace("[${'$'},. ]".toRegex(), "")
            val parsedString = cleanString.toDoubleOrNull() ?: 0.0
            // Digits count as cents: "1234" gives 1234.0 / 100 = 12.34. Unparsable text becomes
            // 0.0.
            val formatted = CurrencyFormat.formatWithSymbols(parsedString / 100, currencyFormat)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
    }

}
