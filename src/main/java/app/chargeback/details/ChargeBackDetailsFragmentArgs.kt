/*
 * Rebuilds navigation arguments from a Bundle that must hold one non-null ChargeBackData under
 * "chargebackdata". A missing key, a null value, or a type that is neither Parcelable nor
 * Serializable each throws.
 */
package app.chargeback.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import java.io.Serializable

data class ChargeBackDetailsFragmentArgs(
    val chargebackdata: ChargeBackData
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargeBackDetailsFragmentArgs {
            // The class loader is set before get so that custom Parcelable values in the bundle
            // can be unmarshalled.
            bundle.setClassLoader(ChargeBackDetailsFragmentArgs::class.java.classLoader)

            if (bundle.containsKey("chargebackdata")) {
                // This checks the declared class, not the stored object, so a stored value of
                // another type fails later at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ChargeBackData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChargeBackData::class.java)
                ) {
                    val chargeBackData = bundle.get("chargebackdata") as ChargeBackData?
                        ?: throw IllegalArgumentException("Argument \"chargebackdata\" is marked as non-null but was passed a null value.")
                    return ChargeBackDetailsFragmentArgs(chargeBackData)
                } else {
                    throw UnsupportedOperationException(
                        ChargeBackData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"chargebackdata\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
