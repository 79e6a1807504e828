/*
 * Writes the given title, null included, straight onto the activity's toolbar.
 */
package app.paymentqr

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class SetTitleLambda(private val activity: RegisterQrActivity) : (String?) -> Unit {
    override fun invoke(title: String?)  {
        activity.binding.tlbRegisterQr.title = title
    }
}
