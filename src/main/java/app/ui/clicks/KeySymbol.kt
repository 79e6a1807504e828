/*
 * Icon keypad entry; viewType 0 picks the symbol holder, whose click passes type to action.
 */
package app.ui.clicks

import androidx.annotation.DrawableRes

data class KeySymbol(
    @DrawableRes val symbol: Int,
    val type: KeyAction,
    var action: (KeyAction) -> Unit,
    override val viewType: Int = 0
) : KeyItem
