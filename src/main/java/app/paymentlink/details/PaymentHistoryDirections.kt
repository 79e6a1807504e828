/*
 * Builds the navigation actions that leave the payment history details screen, each pairing a
 * destination action id with a Bundle of its arguments. Every arguments getter creates a fresh
 * Bundle and stores its value as Parcelable or Serializable, depending on which interface the
 * argument type implements. The first two actions require a value and throw if the type implements
 * neither interface. The third action accepts a nullable value that defaults to null.
 */
package app.paymentlink.details

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class PaymentHistoryDirections private constructor() {
  public data class GoToPaymentButtonRefundFragment(
    public val paymentButton: PaymentHistoryData,
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_paymentButtonRefundFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The checks are made on the declared class, not on the runtime object, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
          // The key must match the name the destination reads its argument by.
          result.putParcelable("payment_button", this.paymentButton as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
          result.putSerializable("payment_button", this.paymentButton as Serializable)
        } else {
          // This is reached only when the type implements neither interface, and then every read
          // of arguments fails.
          throw UnsupportedOperationException(PaymentHistoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class GoToPaymentSharedFragment(
    public val `data`: PaymentSharedData,
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_paymentSharedFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentSharedData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentSharedData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentSharedData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Built without an argument, it navigates with a null paymentHistoryData under the key.
   */
  public data class HistoryPaymentDetailsToPaymentLink(
    public val paymentHistoryData: PaymentHistoryData? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.historyPaymentDetails_to_paymentLink

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
          // A null value is still stored under the key, so the destination finds the key present
          // with a null value.
          result.putParcelable("paymentHistoryData", this.paymentHistoryData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
          // This getter has no else branch, so when the type implements neither interface it
          // returns an empty Bundle instead of throwing.
          result.putSerializable("paymentHistoryData", this.paymentHistoryData as Serializable?)
        }
        return result
      }
  }

  public companion object
}
