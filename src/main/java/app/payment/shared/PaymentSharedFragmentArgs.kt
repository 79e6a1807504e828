/*
 * Rebuilds the shared-link screen's navigation arguments from a Bundle, requiring a non-null
 * PaymentSharedData under the key data.
 */
package app.payment.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData
import java.io.Serializable

data class PaymentSharedFragmentArgs(
    val data: PaymentSharedData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSharedFragmentArgs {
            // The bundle needs this class loader to unmarshal the PaymentSharedData it holds.
            bundle.setClassLoader(PaymentSharedFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            // This check depends only on how PaymentSharedData is declared, so for a given build
            // it either always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(PaymentSharedData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentSharedData::class.java)
            ) {
                throw UnsupportedOperationException(
                    PaymentSharedData::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            // A key that is present but mapped to null passes the containsKey check and fails here
            // instead.
            val data = bundle["data"] as PaymentSharedData?
            if (data == null) {
                throw IllegalArgumentException(
                    "Argument \"data\" is marked as non-null but was passed a null value."
                )
            }
            return PaymentSharedFragmentArgs(data)
        }
    }
}
