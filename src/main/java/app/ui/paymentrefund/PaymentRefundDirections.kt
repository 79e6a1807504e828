/*
 * Builds the navigation action from the refund screen to its result screen. It packs the sale and
 * the optional refund result into a Bundle under the keys "payment_button" and "result", which
 * PaymentLinkRefundResultFragmentArgs.fromBundle reads back. The companion function is the entry
 * point: it wraps its inputs in a NavDirections data class whose arguments Bundle is built on
 * demand.
 */
package app.ui.paymentrefund

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import com.dorvelor.mobile.comercios.R.id as ViewIds

import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factory and the nested class.
 */
class PaymentRefundDirections private constructor() {

    data class GoToPaymentButtonRefundResultFragment(
        val paymentButton: PaymentHistoryData,
        val result: PaymentRefundedData?
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.go_to_paymentButtonRefundResultFragment

        /**
         * A new Bundle is built on every read. Parcelable is tried before Serializable, so a type
         * implementing both is stored as Parcelable.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                putParcelable("payment_button", paymentButton as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                putSerializable("payment_button", paymentButton as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${PaymentHistoryData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentRefundedData::class.java)) {
                // A null result is still put under "result", so the key exists and the reading
                // side's presence check passes.
                putParcelable("result", result as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentRefundedData::class.java)) {
                putSerializable("result", result as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    "${PaymentRefundedData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    companion object {
        fun goToPaymentButtonRefundResultFragment(
            paymentButton: PaymentHistoryData,
            result: PaymentRefundedData?
        ): NavDirections = GoToPaymentButtonRefundResultFragment(paymentButton, result)
    }
}
