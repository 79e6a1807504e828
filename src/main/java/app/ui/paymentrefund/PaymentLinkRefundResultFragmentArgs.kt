/*
 * Rebuilds the result screen's arguments from a navigation Bundle. It needs a non-null
 * PaymentHistoryData under "payment_button" and a PaymentRefundedData under "result", whose key
 * must exist but whose value may be null. Each argument goes through the same presence,
 * storable-type and cast checks, with payment_button checked first.
 */
package app.ui.paymentrefund

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData

import java.io.Serializable

data class PaymentLinkRefundResultFragmentArgs(
    val paymentButton: PaymentHistoryData,
    val result: PaymentRefundedData?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkRefundResultFragmentArgs {
            // This is set first so the Bundle can resolve both app classes when unparcelling.
            bundle.classLoader = PaymentLinkRefundResultFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("payment_button")) {
                throw IllegalArgumentException("Required argument \"payment_button\" is missing and does not have an android:defaultValue")
            }

            // This tests the class rather than the stored value, so it gives the same answer on
            // every call.
            if (
                !Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)
            ) {
                throw UnsupportedOperationException(
                    PaymentHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            val paymentButton: PaymentHistoryData? = bundle["payment_button"] as PaymentHistoryData?

            if (paymentButton == null) {
                throw IllegalArgumentException("Argument \"payment_button\" is marked as non-null but was passed a null value.")
            }

            // Presence is checked separately from nullness. A Bundle whose "result" key maps to
            // null passes, while one without the key throws here.
            if (!bundle.containsKey("result")) {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }

            if (
                !Parcelable::class.java.isAssignableFrom(PaymentRefundedData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentRefundedData::class.java)
            ) {
                throw UnsupportedOperationException(
                    PaymentRefundedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Unlike payment_button, a null here is kept. For example, arguments built with result
            // = null come back with result null and the same payment_button.
            val result = bundle["result"] as PaymentRefundedData?
            return PaymentLinkRefundResultFragmentArgs(paymentButton, result)
        }
    }
}
