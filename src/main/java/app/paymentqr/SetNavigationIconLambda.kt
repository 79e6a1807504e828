/*
 * Sets the toolbar's navigation icon from a resource id.
 */
package app.paymentqr

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class SetNavigationIconLambda(private val activity: RegisterQrActivity) : (Int?) -> Unit {
    override fun invoke(icon: Int?)  {
        // -1 means "no icon set"
        if (icon != -1) {
            // A null id passes the -1 check and throws here.
            activity.binding.tlbRegisterQr.setNavigationIcon(icon!!)
        }
    }
}
