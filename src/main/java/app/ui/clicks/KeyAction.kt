/*
 * The two non-digit actions a symbol key can carry on the keypad.
 */
package app.ui.clicks

enum class KeyAction {
    DELETE,
    ADD
}
