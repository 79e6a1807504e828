/*
 * Builds the navigation actions that leave the payment QR selection screen, where each nested data
 * class pairs a navigation graph action id with the arguments that action carries. A NavController
 * reads actionId and then the arguments Bundle. That Bundle is built afresh on every read from the
 * class's current properties, under keys named after them. The private constructor and empty
 * companion leave the outer class as a namespace only.
 */
package app.qr.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable

public class PaymentSelectionQrDirections private constructor() {
    public companion object

    public data class GoToFilterQr(
        public val filterTitle: String = "Nombre QR",
        public val listItemSelection: Array<QrFilterdData>,
        public val keyResult: String,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_filter_qr
        
        /**
         * Keys repeat the property names exactly, so a destination reading any other key would not
         * find the value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filterTitle", this.filterTitle)
                // The selection list is stored as a Parcelable array, so the receiver reads it
                // back with getParcelableArray and casts each item.
                result.putParcelableArray("listItemSelection", this.listItemSelection as Array<Parcelable>)
                result.putString("keyResult", this.keyResult)
                return result
            }
    }

    public data class GoToPaymentIntention(
        public val checkSelected: QrFilterdData? = null,
        public val branchSelected: QrFilterdData? = null,
        public val isCancelingIntention: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.goToPaymentIntention
        
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Whether QrFilterdData is Parcelable or Serializable is checked at runtime, and
                // Parcelable wins when both hold. If it is neither, checkSelected is not written
                // at all. A null selection, the default, is stored as null under the key.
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
                result.putBoolean("isCancelingIntention", this.isCancelingIntention)
                return result
            }
    }

    public data class GoToRegisterQrActivity(
        public val isReturnToDashboard: Boolean = false,
        public val deepLinkNavigation: DeepLinkNavigation? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_registerQrActivity
        
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isReturnToDashboard", this.isReturnToDashboard)
                // deepLinkNavigation gets the same Parcelable-then-Serializable check, so with the
                // null default the key holds null, while isReturnToDashboard is always written.
                if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putParcelable("deepLinkNavigation", this.deepLinkNavigation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    result.putSerializable("deepLinkNavigation", this.deepLinkNavigation as Serializable?)
                }
                return result
            }
    }
}
