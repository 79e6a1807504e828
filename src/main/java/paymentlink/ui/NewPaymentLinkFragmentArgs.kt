/*
 * Rebuilds the new payment link screen's navigation arguments from a Bundle with strict checks.
 * Detail, amount and paymentMethods are required and non-null, while paymentHistoryData is
 * optional and defaults to null. Failures surface as exceptions rather than defaults, so callers
 * must pass the three required keys.
 */
package paymentlink.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import java.io.Serializable

data class NewPaymentLinkFragmentArgs(
        val detail: String,
        val amount: String,
        val paymentMethods: Array<BrandData>,
        val paymentHistoryData: PaymentHistoryData? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): NewPaymentLinkFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's Parcelable
            // classes, such as BrandData, before any lookup.
            bundle.classLoader = NewPaymentLinkFragmentArgs::class.java.classLoader
            val __detail : String
            if (bundle.containsKey("detail")) {
                __detail = bundle.getString("detail") ?: throw throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            val __amount : String
            if (bundle.containsKey("amount")) {
                __amount = bundle.getString("amount") ?: throw throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __paymentMethods : Array<BrandData>
            if (bundle.containsKey("paymentMethods")) {
                // Each element is cast to BrandData, so an array holding any other Parcelable type
                // fails with a ClassCastException instead of being filtered out.
                __paymentMethods = bundle.getParcelableArray("paymentMethods")?.map { it as BrandData }?.toTypedArray() ?: throw throw IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("paymentHistoryData")) {
                // This runtime check passes only when PaymentHistoryData implements Parcelable or
                // Serializable; otherwise a present key leads to UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java) || Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                    // A key that is present but holds null yields a null value here, the same
                    // result as an absent key.
                    val __paymentHistoryData : PaymentHistoryData? = bundle.get("paymentHistoryData") as PaymentHistoryData?
                    return NewPaymentLinkFragmentArgs(__detail, __amount, __paymentMethods, __paymentHistoryData)
                } else {
                    throw UnsupportedOperationException(PaymentHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // When the key is absent, the constructor default leaves paymentHistoryData null.
                return NewPaymentLinkFragmentArgs(__detail, __amount, __paymentMethods)
            }
        }
    }
}
