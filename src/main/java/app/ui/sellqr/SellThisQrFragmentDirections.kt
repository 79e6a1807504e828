/*
 * Navigation action to the payment QR activity, taking three optional arguments that all default
 * to null. goToActivityPaymentQr builds a GoToActivityPaymentQr, whose actionId picks the
 * destination and whose arguments getter packs the values into a new Bundle on every read.
 */
package app.ui.sellqr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and is used only through its
 * companion factory.
 */
class SellThisQrFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun goToActivityPaymentQr(
            checkSelected: QrFilterdData? = null,
            branchSelected: QrFilterdData? = null,
            deepLinkNavigation: DeepLinkNavigation? = null,
        ) = GoToActivityPaymentQr(checkSelected, branchSelected, deepLinkNavigation)
    }

    data class GoToActivityPaymentQr(
        val checkSelected: QrFilterdData? = null,
        val branchSelected: QrFilterdData? = null,
        val deepLinkNavigation: DeepLinkNavigation? = null,
    ) : NavDirections {
        /**
         * Action ID resource that NavController looks up among the current destination's actions.
         */
        override val actionId: Int
            get() = R.id.go_to_activity_payment_qr

        /**
         * Each value is stored according to whether its class is Parcelable, checked first, or
         * Serializable. Null values are still written under their keys, and a type that is neither
         * is left out without any error.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    result.putParcelable("checkSelected", this.checkSelected as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    result.putSerializable("checkSelected", this.checkSelected as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    result.putParcelable("branchSelected", this.branchSelected as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    result.putSerializable("branchSelected", this.branchSelected as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putParcelable("deepLinkNavigation", this.deepLinkNavigation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putSerializable("deepLinkNavigation", this.deepLinkNavigation as Serializable?)
                }
                return result
            }
    }
}
