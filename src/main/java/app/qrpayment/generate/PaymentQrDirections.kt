/*
 * Defines the navigation actions leaving the payment QR screen, each pairing a destination id with
 * the Bundle of arguments it carries. GoToNewPayment packs its two QrFilterdData values according
 * to whether that type is Parcelable or Serializable. The other actions build their bundles
 * directly. The keys written by ShowQrAction are the ones ShowQrFragmentArgs.fromBundle requires.
 */
package app.qrpayment.generate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable
import androidx.core.os.bundleOf
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation

/**
 * The private constructor keeps the outer class from being instantiated, so only its nested
 * actions are used.
 */
internal class PaymentQrDirections private constructor() {
    internal data class GoToNewPayment(
        val checkSelected: QrFilterdData? = null,

        val branchSelected: QrFilterdData? = null,

        val isCancelingIntention: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.goToNewPayment

        /**
         * A new Bundle is built on each access. Example: GoToNewPayment(isCancelingIntention =
         * true) with both selections null still writes both selection keys as null entries when
         * QrFilterdData is Parcelable or Serializable, plus isCancelingIntention = true.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check is made at run time; if QrFilterdData is neither Parcelable nor
                // Serializable, the key is left out of the bundle altogether.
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
                // isCancelingIntention is always written, and it is false by default.
                result.putBoolean("isCancelingIntention", this.isCancelingIntention)
                return result
            }
    }

    /** To the QR payments history. */
    internal class GoToHistoryQr : NavDirections {
        override val actionId: Int = R.id.go_to_paymentFenteViaActivity
        /**
         * This action takes no arguments and returns a fresh empty Bundle each time.
         */
        override val arguments: Bundle get() = Bundle()
    }

    /**
     * To the QR registration (when there is no QR to charge with); isReturnToDashboard says
     * whether leaving it goes back to the dashboard.
     */
    internal data class FlaggedAction(
        val isReturnToDashboard: Boolean = false,
        val deepLinkNavigation: DeepLinkNavigation? = null
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_registerQrActivity
        /**
         * bundleOf stores a null deepLinkNavigation as a null entry, so the key is present either
         * way.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "isReturnToDashboard" to isReturnToDashboard,
                "deepLinkNavigation" to deepLinkNavigation
            )
    }

    /** To the image of the point of sale's QR. */
    internal data class ShowQrAction(
        val sucursalName: String,
        val qrSelectedId: String
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_showQrFragment
        /**
         * These two keys must match the ones ShowQrFragmentArgs.fromBundle reads, or that call
         * throws.
         */
        override val arguments: Bundle
            get() = bundleOf("sucursalName" to sucursalName, "qrSelectedId" to qrSelectedId)
    }

    /**
     * The empty companion object gives a receiver for extension functions and declares nothing
     * itself.
     */
    companion object
}
