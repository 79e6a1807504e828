/*
 * Fragment result callback that shows the success message for a deleted QR and sale point on the
 * hosting registration activity.
 */
package app.checkout.branch

import android.os.Bundle
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.dorvelor.mobile.comercios.R

class DeleteSellPointResultListener(
    private val fragment: QrSalePointListFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val isDeleted = bundle.getBoolean("deleteSellPoint", false)
        // Both the matching request key and a true flag are required; a bundle without the flag
        // reads as false, so nothing is shown.
        if (requestKey == "deleteSellPoint" && isDeleted) {
            (fragment.parentActivity as RegisterQrActivity?)?.showResultMessage(
                true,
                successMessage = R.string.qr_and_sell_point_were_eliminated_successfully
            )
        }
    }
}
