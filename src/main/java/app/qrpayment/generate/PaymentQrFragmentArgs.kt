/*
 * Holds the optional navigation arguments of PaymentQrFragment and rebuilds them from a Bundle.
 * fromBundle reads each of the three keys on its own, so a missing key gives the constructor
 * default: null for both selections and false for isCancelingIntention.
 */
package app.qrpayment.generate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable

data class PaymentQrFragmentArgs(
    val checkSelected: QrFilterdData? = null,
    val branchSelected: QrFilterdData? = null,
    val isCancelingIntention: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PaymentQrFragmentArgs {
            // Sets the class loader before any read so that stored QrFilterdData values can be
            // resolved to this app's classes.
            bundle.classLoader = PaymentQrFragmentArgs::class.java.classLoader
            val checkSelected: QrFilterdData?
            if (bundle.containsKey("checkSelected")) {
                // Throws UnsupportedOperationException before reading if QrFilterdData implements
                // neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java) && !
                    Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        QrFilterdData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present with a null value yields null, and a value of another type
                // makes the cast throw ClassCastException.
                checkSelected = bundle.get("checkSelected") as QrFilterdData?
            } else {
                checkSelected = null
            }

            val branchSelected: QrFilterdData?
            if (bundle.containsKey("branchSelected")) {
                if (!Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java) && !
                    Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        QrFilterdData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                branchSelected = bundle.get("branchSelected") as QrFilterdData?
            } else {
                branchSelected = null
            }

            val isCancelingIntention: Boolean
            // If the key is absent the result is false, which matches the constructor default.
            if (bundle.containsKey("isCancelingIntention")) {
                isCancelingIntention = bundle.getBoolean("isCancelingIntention")
            } else {
                isCancelingIntention = false
            }
            return PaymentQrFragmentArgs(checkSelected, branchSelected, isCancelingIntention)
        }
    }
}
