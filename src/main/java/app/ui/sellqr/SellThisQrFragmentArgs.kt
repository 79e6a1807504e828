/*
 * Navigation arguments for the sell-QR screen, rebuilt from a Bundle by fromBundle. Both keys are
 * required and non-null: a missing key or a stored null throws IllegalArgumentException, so the
 * screen cannot be opened without a branch name and a selected checkout.
 */
package app.ui.sellqr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import java.io.Serializable

data class SellThisQrFragmentArgs(
    val branchName: String,
    val checkoutSelected: CheckoutModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellThisQrFragmentArgs {
            // Sets the bundle's class loader so that the CheckoutModel value can be unmarshalled
            // from it.
            bundle.classLoader = SellThisQrFragmentArgs::class.java.classLoader

            val __branchName : String?
            if (bundle.containsKey("branchName")) {
                __branchName = bundle.getString("branchName")
                if (__branchName == null) {
                    throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
            }

            val __checkoutSelected : CheckoutModel?
            if (bundle.containsKey("checkoutSelected")) {
                // Checks CheckoutModel's class by reflection, because only Parcelable or
                // Serializable values can be read back from a Bundle; any other type throws
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(CheckoutModel::class.java) || Serializable::class.java.isAssignableFrom(CheckoutModel::class.java)) {
                    __checkoutSelected = bundle.get("checkoutSelected") as CheckoutModel?
                    if (__checkoutSelected == null) {
                        throw IllegalArgumentException("Argument \"checkoutSelected\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CheckoutModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutSelected\" is missing and does not have an android:defaultValue")
            }
            return SellThisQrFragmentArgs(__branchName, __checkoutSelected)
        }
    }
}
