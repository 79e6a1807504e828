/*
 * Decodes a dialog's pressed action from a result bundle and lets the caller run exactly one
 * matching branch through fold.
 */
package app.compliance.shareholders

import android.os.Bundle

/**
 * The answer of a TemplateDialog, read from the result bundle it sends under its key: 0 for the
 * primary button, 1 for the secondary one and 2 for the link, which closes the dialog.
 */
class ResultDialogPayway private constructor(val action: Int) {

    /**
     * Runs the branch of the pressed action; a missing or unknown code counts as closing the dialog.
     */
    fun fold(
        primary: () -> Unit = {},
        secondary: () -> Unit = {},
        dismiss: () -> Unit = {},
    ) = when (action) {
        PRIMARY -> primary()
        SECONDARY -> secondary()
        else -> dismiss()
    }

    companion object {
        const val PRIMARY = 0
        const val SECONDARY = 1
        const val DISMISS = 2

        /**
         * getInt falls back to DISMISS when the key is absent; any other code besides 0 or 1, such
         * as 5, also ends in dismiss inside fold.
         */
        fun deserialize(bundle: Bundle, key: String = "key_dialog"): ResultDialogPayway =
            ResultDialogPayway(bundle.getInt(key, DISMISS))
    }
}
