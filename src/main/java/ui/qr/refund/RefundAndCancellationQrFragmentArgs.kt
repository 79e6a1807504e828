/*
 * Rebuilds the refund screen's navigation arguments from a Bundle. It requires a non-null payment
 * detail under the "fenteViaDetailData" key and throws if that detail is missing or unusable.
 */
package ui.qr.refund

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData

import java.io.Serializable

data class RefundAndCancellationQrFragmentArgs(
    val fenteViaDetailData: FenteViaDetailData
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundAndCancellationQrFragmentArgs {
            // Sets the class loader so the stored Parcelable or Serializable detail can be
            // unmarshalled.
            bundle.classLoader = RefundAndCancellationQrFragmentArgs::class.java.classLoader
            if (bundle.containsKey("fenteViaDetailData")) {
                // Rejects the read when FenteViaDetailData implements neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(FenteViaDetailData::class.java) && !Serializable::class.java.isAssignableFrom(FenteViaDetailData::class.java)) {
                    throw UnsupportedOperationException(FenteViaDetailData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the key is present with a null value, this throws instead of returning null.
                val fenteViaDetailData = bundle.get("fenteViaDetailData") as FenteViaDetailData?
                        ?: throw IllegalArgumentException("Argument \"fenteViaDetailData\" is marked as non-null but was passed a null value.")
                return RefundAndCancellationQrFragmentArgs(fenteViaDetailData)
            } else {
                // A missing key throws, because the argument has no default.
                throw IllegalArgumentException("Required argument \"fenteViaDetailData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
