/*
 * Tap handler for a view that closes the activity's snackbar.
 */
package app.paymentqr

import android.view.View
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class DismissSnackbarOnTapLambda(private val activity: RegisterQrActivity) : (View) -> Unit {
    override fun invoke(view: View)  {
        // Skips when no snackbar exists or it has already left the screen.
        if (activity.snackbar?.isShownOrQueued == true) {
            activity.snackbar?.dismiss()
        }
    }
}
