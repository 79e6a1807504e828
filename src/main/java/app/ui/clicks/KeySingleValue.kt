/*
 * Keypad entry for one character; viewType 2 picks the single-value holder, whose click passes
 * value.
 */
package app.ui.clicks

data class KeySingleValue(
    val value: Char,
    val action: (Char) -> Unit,
    override val viewType: Int = 2
) : KeyItem
