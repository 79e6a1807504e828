/*
 * Holds three optional navigation arguments, two QrFilterdData filters and a DeepLinkNavigation,
 * and rebuilds them from a Bundle. fromBundle reads checkSelected, branchSelected and
 * deepLinkNavigation one after another with the same pattern: a missing key gives null, and a
 * present key is cast to its type. For any key left out, the result matches what the constructor
 * defaults would give.
 */
package app.paymentqr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable

data class PaymentQrActivityArgs(
    val checkSelected: QrFilterdData? = null,
    val branchSelected: QrFilterdData? = null,
    val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentQrActivityArgs {
            // Set before any read so the Bundle unparcels the custom types with this class's
            // loader; without it their classes may not be found.
            bundle.setClassLoader(PaymentQrActivityArgs::class.java.classLoader)
            val __checkSelected : QrFilterdData?
            if (bundle.containsKey("checkSelected")) {
                // The check depends only on the declared type, so every call takes the same
                // branch; the throw runs only if QrFilterdData is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java) ||
                    Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    // A key stored with null yields null; a value of any other type throws
                    // ClassCastException.
                    __checkSelected = bundle.get("checkSelected") as QrFilterdData?

                } else {
                    throw UnsupportedOperationException(
                        QrFilterdData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                __checkSelected = null
            }
            val __branchSelected : QrFilterdData?
            if (bundle.containsKey("branchSelected")) {
                if (Parcelable::class.java.isAssignableFrom(QrFilterdData::class.java) ||
                    Serializable::class.java.isAssignableFrom(QrFilterdData::class.java)) {
                    __branchSelected = bundle.get("branchSelected") as QrFilterdData?

                } else {
                    throw UnsupportedOperationException(
                        QrFilterdData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                __branchSelected = null
            }
            val __deepLinkNavigation : DeepLinkNavigation?
            if (bundle.containsKey("deepLinkNavigation")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    __deepLinkNavigation = bundle.get("deepLinkNavigation") as DeepLinkNavigation?

                } else {
                    throw UnsupportedOperationException(
                        DeepLinkNavigation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                __deepLinkNavigation = null
            }
            // Positional order must match the constructor's parameter order.
            return PaymentQrActivityArgs(__checkSelected, __branchSelected,
                    __deepLinkNavigation)
        }
    }
}
