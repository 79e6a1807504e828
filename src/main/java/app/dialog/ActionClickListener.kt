/*
 * Runs a dialog Action when its view is clicked: the action's onClickListener, if set, is invoked
 * with null, and the InfoDialogFragment is dismissed afterward when isCloseDialog is true.
 */
package app.dialog

import android.view.View
import com.melvalor.core_app.dialogs.Action

class ActionClickListener(
    private val action: Action, private val dialog: InfoDialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 and every other type end the same way: a set callback runs first, then the
        // dismiss happens if the action asks for it.
        when (type) {
            0 -> {
                if (action.onClickListener == null) {
                    if (action.isCloseDialog) {
                        dialog.dismiss()
                    }
                } else {
                    action.onClickListener?.invoke(null)
                    if (action.isCloseDialog) {
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                action.onClickListener?.invoke(null)
                if (action.isCloseDialog) {
                    dialog.dismiss()
                }
            }
        }
    }
}
