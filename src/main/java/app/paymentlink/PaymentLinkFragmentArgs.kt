/*
 * Rebuilds the arguments of PaymentLinkFragment from a Bundle. The only argument is an optional
 * PaymentHistoryData stored under "paymentHistoryData". An absent key gives null. A present key is
 * cast after a check that PaymentHistoryData is Parcelable or Serializable, and it throws
 * UnsupportedOperationException otherwise. PaymentLinkAmountObserver reads this argument and
 * forwards it when navigating on.
 */
package app.paymentlink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import java.io.Serializable

data class PaymentLinkFragmentArgs(
        val paymentHistoryData: PaymentHistoryData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkFragmentArgs {
            // The class loader is set before reading so that the app's PaymentHistoryData class
            // can be unparcelled.
            bundle.classLoader = PaymentLinkFragmentArgs::class.java.classLoader
            val __result = PaymentLinkFragmentArgs(
                    paymentHistoryData = if (bundle.containsKey("paymentHistoryData")) {
                        if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java) ||
                                Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                            // A key stored with a null value still yields null through the
                            // nullable cast.
                            bundle.get("paymentHistoryData") as PaymentHistoryData?
                        } else {
                            throw UnsupportedOperationException(PaymentHistoryData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    }
            )
            return __result
        }
    }
}
