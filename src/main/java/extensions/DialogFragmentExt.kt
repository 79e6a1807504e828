/*
 * When either check fails the call does nothing: the dialog is not queued, shown later or
 * reported.
 */
package extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless it is already added or the manager has saved its state (showing then
 * would throw).
 */
fun DialogFragment.safeShow(manager: FragmentManager, tag: String?) {
    if (!isAdded && !manager.isStateSaved) {
        show(manager, tag)
    }
}
