/*
 * Shows or hides the create-QR item of the toolbar menu, which must already be inflated for
 * findItem to find it.
 */
package app.paymentqr

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.dorvelor.mobile.comercios.R

class ShowCreateQrMenuLambda(private val activity: RegisterQrActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean)  {
        activity.binding.tlbRegisterQr.menu.findItem(R.id.imenuCreateQr).setVisible(visible)
    }
}
