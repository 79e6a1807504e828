/*
 * Each showError builds a new long Snackbar on the view that root returns. root is called at show
 * time, not when the handler is created.
 */
package errorhandling

import android.view.View
import app.domain.result.ApiError
import com.dorvelor.mobile.comercios.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a screen's load errors at the bottom of [root], with a retry button when a [retryAction]
 * is set; the action is read when the button is tapped, so it may be set after the error is shown.
 */
class ErrorSheetHandler(private val root: () -> View) {

    var retryAction: (() -> Unit)? = null

    fun showError(error: ApiError) {
        // A blank message such as "   " falls back to the generic error string.
        val message = error.message.takeIf { it.isNotBlank() } ?: root().context.getString(R.string.msg_error_generics)
        Snackbar.make(root(), message, Snackbar.LENGTH_LONG)
            .setAction(R.string.try_again_action) { retryAction?.invoke() }
            .show()
    }
}
