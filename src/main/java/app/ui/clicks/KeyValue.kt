/*
 * Keypad entry with a string label; viewType 1 falls to the adapter's default value holder.
 */
package app.ui.clicks

data class KeyValue(
    val value: String,
    val action: (String) -> Unit,
    override val viewType: Int = 1
) : KeyItem
