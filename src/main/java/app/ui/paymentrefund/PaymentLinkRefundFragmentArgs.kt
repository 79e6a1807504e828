/*
 * Reads the refund screen's single required argument, a PaymentHistoryData stored under the key
 * "payment_button", out of a navigation Bundle. It throws an exception when the key is absent or
 * the stored value is null.
 */
package app.ui.paymentrefund

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData

import java.io.Serializable

data class PaymentLinkRefundFragmentArgs(
    val paymentButton: PaymentHistoryData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkRefundFragmentArgs {
            // This is set before any read so the Bundle can find the app's PaymentHistoryData
            // class when it unparcels the stored value.
            bundle.classLoader = PaymentLinkRefundFragmentArgs::class.java.classLoader
            // The checks run in order: first that the key is present, then that the type can be
            // stored in a Bundle, then that the value is non-null.
            if (!bundle.containsKey("payment_button")) {
                throw IllegalArgumentException("Required argument \"payment_button\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java) && !Serializable::class.java.isAssignableFrom(
                    PaymentHistoryData::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    PaymentHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // If the key holds a value of some other type, this cast throws
                // ClassCastException.
                val paymentButton = bundle["payment_button"] as PaymentHistoryData?
                if (paymentButton == null) {
                    throw IllegalArgumentException("Argument \"payment_button\" is marked as non-null but was passed a null value.")
                } else {
                    return PaymentLinkRefundFragmentArgs(paymentButton)
                }
            }
        }
    }
}
