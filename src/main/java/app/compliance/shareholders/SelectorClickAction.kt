/*
 * A function object that closes the keyboard and then runs the selection action.
 */
package app.compliance.shareholders

import android.view.View
import app.ui2.hideKeyboardFromContext

/**
 * Tap on a selector field of the shareholder forms: the keyboard of the field being typed in is
 * closed before [onSelect] opens the picker.
 */
class SelectorClickAction(
    private val field: View,
    private val onSelect: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The keyboard is always closed before onSelect runs, never after.
        field.hideKeyboardFromContext(field.context)
        onSelect()
    }
}
