/*
 * Common supertype for keypad entries; viewType selects the adapter's holder and layout.
 */
package app.ui.clicks

import java.io.Serializable

sealed interface KeyItem : Serializable {
    val viewType: Int
}
