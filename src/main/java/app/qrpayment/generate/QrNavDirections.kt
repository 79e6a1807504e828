/*
 * Defines the typed navigation actions that leave the QR payment screen. Each action pairs an
 * action id from R with a Bundle built from its properties. The navigation controller reads
 * actionId and arguments, so the Bundle keys must match the argument names that the destination
 * reads. Each arguments getter builds a new Bundle every time it is accessed.
 */
package app.qrpayment.generate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import java.io.Serializable

class QrNavDirections {


    data class GoToRegisterQrActivity(
        val isReturnToDashboard: Boolean = false,
        val deepLinkNavigation: DeepLinkNavigation? = null
    ) : NavDirections {
        /**
         * This id must exist as an action in the navigation graph that can be reached from the
         * current destination.
         */
        override val actionId = R.id.go_to_registerQrActivity
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReturnToDashboard", this.isReturnToDashboard)
                // The put method is chosen by the declared type of DeepLinkNavigation, with
                // Parcelable tried first and then Serializable. If it is neither, the key is left
                // out entirely. A null deepLinkNavigation is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putParcelable(
                        "deepLinkNavigation",
                        this.deepLinkNavigation as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putSerializable(
                        "deepLinkNavigation",
                        this.deepLinkNavigation as Serializable?
                    )
                }
                return result
            }
    }

    /**
     * amount and qrName are required, while checkId and sucursalName may be null; a null value is
     * still stored under its key.
     */
    data class GoToGeneratedQrPaymentFragment(
        val amount: String,
        val checkId: String?,
        val sucursalName: String?,
        val qrName: String,
    ) : NavDirections {
        override val actionId = R.id.go_to_generatedQrPaymentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("amount", this.amount)
                result.putString("checkId", this.checkId)
                result.putString("sucursalName", this.sucursalName)
                result.putString("qrName", this.qrName)
                return result
            }
    }

    /**
     * Passes the point-of-sale QR models as one Parcelable array under listMultiQr, so
     * PointSalesQrModel has to be a Parcelable type.
     */
    data class GoToPaymentSelectionQrFragment(
        val listMultiQr: Array<PointSalesQrModel>,
    ) : NavDirections {
        override val actionId = R.id.go_to_paymentSelectionQrFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("listMultiQr", this.listMultiQr)
                return result
            }
    }

    /**
     * The show-QR destination receives the branch name and the selected QR id, and both are
     * required strings.
     */
    data class GoToShowQrFragment(
        val sucursalName: String,
        val qrSelectedId: String,
    ) : NavDirections {
        override val actionId = R.id.go_to_showQrFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sucursalName", this.sucursalName)
                result.putString("qrSelectedId", this.qrSelectedId)
                return result
            }
    }

    companion object

}
