/*
 * Click action that dismisses the host's snackbar, doing nothing when it is null.
 */
package app.ui3

import android.view.View

internal class SnackbarDismissAction(
    private val host: TimerDialogFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        host.snackbar?.dismiss()
    }
}
