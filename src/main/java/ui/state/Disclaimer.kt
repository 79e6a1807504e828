/*
 * Background colour, icon and icon background of the disclaimer StateData can carry, plus a title
 * typed Any? that may be null.
 */
package ui.state

data class Disclaimer(
    val backgroundColor: Int,
    val icon: Int,
    val iconBackgroundColor: Int,
    val textTitle: Any?
)
