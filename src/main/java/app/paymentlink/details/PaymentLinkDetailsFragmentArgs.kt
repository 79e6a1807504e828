/*
 * Reads the details screen's single required argument back out of the Bundle built by navigation.
 * The argument is rejected when the key is missing, when its value is null, or when its type
 * implements neither Parcelable nor Serializable.
 */
package app.paymentlink.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import java.io.Serializable

data class PaymentLinkDetailsFragmentArgs(
  public val paymentHistoryData: PaymentHistoryData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentLinkDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle rebuild the app's own parcelable class when
      // it is read.
      bundle.setClassLoader(PaymentLinkDetailsFragmentArgs::class.java.classLoader)
      val __paymentHistoryData : PaymentHistoryData?
      if (bundle.containsKey("paymentHistoryData")) {
        // Either interface is accepted, because the value may have been stored with putParcelable
        // or putSerializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
          __paymentHistoryData = bundle.get("paymentHistoryData") as PaymentHistoryData?
          if (__paymentHistoryData == null) {
            // The key can be present with a null value, which the non-null property cannot hold.
            throw IllegalArgumentException("Argument \"paymentHistoryData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaymentHistoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No default exists, so a Bundle built without this key cannot produce the arguments.
        throw IllegalArgumentException("Required argument \"paymentHistoryData\" is missing and does not have an android:defaultValue")
      }
      return PaymentLinkDetailsFragmentArgs(__paymentHistoryData)
    }
  }
}
