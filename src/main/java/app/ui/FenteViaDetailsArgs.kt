/*
 * Rebuilds the details screen's navigation argument from a Bundle. fromBundle takes the value
 * under "fenteViaDetailData" and wraps it in FenteViaDetailsArgs. It throws if the key is missing,
 * if the type cannot be stored in a Bundle, or if the stored value is null.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import java.io.Serializable

data class FenteViaDetailsArgs(val fenteViaDetailData: FenteViaDetailData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenteViaDetailsArgs {
            // The class loader is set before reading so that the stored Parcelable or Serializable
            // value can be rebuilt as FenteViaDetailData.
            bundle.classLoader = FenteViaDetailsArgs::class.java.classLoader
            val __fenteViaDetailData: FenteViaDetailData?
            if (bundle.containsKey("fenteViaDetailData")) {
                // This check looks at the class, not the value, so the branch taken is the same
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(FenteViaDetailData::class.java) ||
                    Serializable::class.java.isAssignableFrom(FenteViaDetailData::class.java)
                ) {
                    __fenteViaDetailData = bundle.get("fenteViaDetailData") as FenteViaDetailData?
                    if (__fenteViaDetailData == null) {
                        throw IllegalArgumentException("Argument \"fenteViaDetailData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        FenteViaDetailData::class.java.name + " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"fenteViaDetailData\" is missing and does not have an android:defaultValue")
            }
            return FenteViaDetailsArgs(__fenteViaDetailData)
        }
    }
}
