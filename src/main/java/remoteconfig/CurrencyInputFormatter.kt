/*
 * Builds a currency amount from typed digits kept on a stack. The last two digits are treated as
 * cents, and the result is rendered through the supplied formatter.
 */
package remoteconfig

import java.util.Stack

class CurrencyInputFormatter constructor(
    private val maxLength: Int,
    private val formatter: ((Double) -> String)
) {

    val digits = Stack<Char>()

    fun appendDigit(digit: Char): String? {

        if (digits.size == maxLength) {
            return null
        }

        if (digits.isEmpty() && digit == '0') {
            return null
        }

        digits.push(digit)

        return format()
    }

    fun format(): String {
        val value = digits.joinToString(separator = "")
        if (value.isEmpty()) {
            return value
        }

        // For example, the digits 1, 2, 3, 4 join to "1234" and become 12.34.
        val formatted = value.toDouble() / 100

        return if (formatted > 0.0) formatter(formatted) else ""
    }
}
