/*
 * Click handler for a view that closes the activity's current snackbar.
 */
package app.paymentqr

import android.view.View
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class DismissSnackbarOnClickLambda(private val activity: RegisterQrActivity) : (View) -> Unit {
    override fun invoke(view: View)  {
        // A null or hidden snackbar leaves nothing to do.
        if (activity.snackbar?.isShownOrQueued == true) {
            activity.snackbar?.dismiss()
        }
    }
}
