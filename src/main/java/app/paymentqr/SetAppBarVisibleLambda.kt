/*
 * Shows or hides the activity's app bar through setVisibleOrGone with the given flag.
 */
package app.paymentqr

import app.ui2.setVisibleOrGone
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class SetAppBarVisibleLambda(private val activity: RegisterQrActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean)  {
        activity.binding.ablTitleRegisterQr.setVisibleOrGone(visible)
    }
}
