/*
 * Wraps a no-argument lambda as a dialog button listener, ignoring dialog and which.
 */
package app.ui2

import android.content.DialogInterface

class ActionClickListener(private val performAction: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        performAction()
    }
}
