/*
 * Keeps DialogFragment.show from running twice or after the manager has saved its state. The short
 * form takes its tag from the dialog class name.
 */
package utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog under [tag] unless it is already added or the manager has saved its state.
 * [origin] names the screen that opens it; it does not change how the dialog is shown.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String, origin: String) {
    // A commit after the state is saved throws IllegalStateException, and showing an added dialog
    // would add it twice, so both cases do nothing.
    if (!isAdded && !fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}

/**
 * Shows the dialog tagged with its class name, under the same guard as the three-argument form.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager) =
    showDialog(fragmentManager, javaClass.simpleName, fragmentManager.javaClass.simpleName)
