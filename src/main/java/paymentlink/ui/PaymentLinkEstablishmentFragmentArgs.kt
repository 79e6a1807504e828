/*
 * Turns the Bundle passed to the establishment-selection screen back into a brand, the
 * establishment already chosen and the list to choose from. fromBundle reads the keys "brand",
 * "selectedEstablishment" and "establishments" in that order, and throws at the first one that is
 * absent or invalid. GoToPaymentEstablishments in PaymentLinkFragmentDirections writes the same
 * keys, so a renamed key must change on both sides.
 */
package paymentlink.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PaymentLinkEstablishmentFragmentArgs(
    val brand: String,
    val selectedEstablishment: PaymentEstablishmentData?,
    val establishments: Array<PaymentEstablishmentData>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentLinkEstablishmentFragmentArgs

        if (brand != other.brand) return false
        if (selectedEstablishment != other.selectedEstablishment) return false
        if (establishments != other.establishments) return false

        return true
    }

    /**
     * Mixes the fields with the usual factor 31. A null selectedEstablishment counts as 0, and the
     * array is hashed by its contents, so two arrays holding equal elements in the same order give
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + (selectedEstablishment?.hashCode() ?: 0)
        result = 31 * result + establishments.contentHashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkEstablishmentFragmentArgs {
            // Custom Parcelable classes inside the bundle are unmarshalled with this class loader;
            // without it, reading PaymentEstablishmentData could fail because the class cannot be
            // found.
            bundle.classLoader = PaymentLinkEstablishmentFragmentArgs::class.java.classLoader
            val __brand : String?
            if (bundle.containsKey("brand")) {
                __brand = bundle.getString("brand")
                if (__brand == null) {
                    throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val __selectedEstablishment : PaymentEstablishmentData?
            if (bundle.containsKey("selectedEstablishment")) {
                // The type test is on the class, not on the stored value. The value is read
                // untyped and given a nullable cast, so a stored null yields a null selection.
                __selectedEstablishment =
                        if (Parcelable::class.java.isAssignableFrom(PaymentEstablishmentData::class.java) ||
                                Serializable::class.java.isAssignableFrom(PaymentEstablishmentData::class.java)) {
                            bundle.get("selectedEstablishment") as PaymentEstablishmentData?
                        } else {
                            throw UnsupportedOperationException(PaymentEstablishmentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
            } else {
                // The key must exist even though its value may be null; GoToPaymentEstablishments
                // always writes it, null included.
                throw IllegalArgumentException("Required argument \"selectedEstablishment\" is missing and does not have an android:defaultValue")
            }
            val __establishments : Array<PaymentEstablishmentData>?
            if (bundle.containsKey("establishments")) {
                // getParcelableArray returns a Parcelable array, so each element is cast and
                // copied into a new typed array; an element of another type throws
                // ClassCastException.
                __establishments = bundle.getParcelableArray("establishments")?.map { it as PaymentEstablishmentData }?.toTypedArray()
                if (__establishments == null) {
                    throw IllegalArgumentException("Argument \"establishments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"establishments\" is missing and does not have an android:defaultValue")
            }
            return PaymentLinkEstablishmentFragmentArgs(__brand, __selectedEstablishment, __establishments)
        }
    }
}
