/*
 * Lists two button styles; nothing in AppModules refers to it.
 */
package app.modules

enum class ButtonStyle2 {
    CONTAINED, OUTLINED
}
