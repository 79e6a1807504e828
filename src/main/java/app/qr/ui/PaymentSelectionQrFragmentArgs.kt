/*
 * Rebuilds the payment QR selection screen's one required argument, the listMultiQr array, from a
 * navigation Bundle, and throws when it is absent or null.
 */
package app.qr.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel

public data class PaymentSelectionQrFragmentArgs(
    public val listMultiQr: Array<PointSalesQrModel>,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentSelectionQrFragmentArgs {
            // Set before reading so the Parcelable items can be unmarshalled with the app's own
            // classes.
            bundle.classLoader = PaymentSelectionQrFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("listMultiQr")) {
                throw IllegalArgumentException("Required argument \"listMultiQr\" is missing and does not have an android:defaultValue")
            }
            val listMultiQr: Array<PointSalesQrModel>? =
                bundle.getParcelableArray("listMultiQr")?.map { it as PointSalesQrModel }?.toTypedArray()
            if (listMultiQr == null) {
                throw IllegalArgumentException("Argument \"listMultiQr\" is marked as non-null but was passed a null value.")
            }
            return PaymentSelectionQrFragmentArgs(listMultiQr)
        }
    }
}
