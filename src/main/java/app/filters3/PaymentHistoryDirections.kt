/*
 * Builds the navigation actions that leave the payment history screen, each pairing a fixed action
 * id with a Bundle that holds the history record under the key paymentHistoryData. The record is
 * stored as Parcelable or as Serializable, depending on which interface PaymentHistoryData
 * implements, and this is checked by reflection each time arguments is read. Equality is based on
 * the carried record, so two directions holding equal records compare equal.
 */
package app.filters3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

/**
 * Navigation actions available from the payment history screen.
 * */
class PaymentHistoryDirections()
{
    companion object {
        /** To the details of one link of the history. */
        fun goToPaymentDetails(paymentHistoryData: PaymentHistoryData): NavDirections = GoToPaymentDetails(paymentHistoryData)
    }
    class GoToPaymentDetails(val paymentHistoryData:PaymentHistoryData) : NavDirections {
        override val actionId: Int get() = R.id.go_to_historyPaymentDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the class rather than on the instance, so every call takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                result.putParcelable("paymentHistoryData", this.paymentHistoryData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                result.putSerializable("paymentHistoryData", this.paymentHistoryData as Serializable)
            } else {
                // Reading arguments throws if the type supports neither interface, so this
                // direction fails only when navigation asks for its Bundle.
                throw UnsupportedOperationException(PaymentHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String {
            return "GoToHistoryPaymentDetailsFragment(paymentHistoryData=$paymentHistoryData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToPaymentDetails) return false

            if (paymentHistoryData != other.paymentHistoryData) return false

            return true
        }

        override fun hashCode(): Int {
            return paymentHistoryData.hashCode()
        }
    }
    /**
     * Unlike GoToPaymentDetails, the record is optional here, and a type implementing neither
     * interface yields an empty Bundle instead of an exception.
     */
    class PaymentButtonHistoryToPaymentLink(val paymentHistoryData:PaymentHistoryData? = null) : NavDirections {
        override val actionId: Int get() = R.id.paymentButtonHistory_to_paymentLink

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                // A null record is still put under the key, as a null value.
                result.putParcelable("paymentHistoryData", this.paymentHistoryData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                result.putSerializable("paymentHistoryData", this.paymentHistoryData as Serializable?)
            }
            return result
        }

        override fun toString(): String {
            return "PaymentButtonHistoryToPaymentLink(paymentHistoryData=$paymentHistoryData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentButtonHistoryToPaymentLink) return false

            if (paymentHistoryData != other.paymentHistoryData) return false

            return true
        }

        override fun hashCode(): Int {
            // A null record hashes to 0, which stays consistent with equals treating two null
            // records as equal.
            return paymentHistoryData?.hashCode() ?: 0
        }
    }

}
