/*
 * Carries the installment screen's navigation arguments, the current plan and the full list of
 * plans, and rebuilds them from a Bundle. fromBundle throws IllegalArgumentException when either
 * key is missing or when installments holds null. It throws UnsupportedOperationException when
 * InstallmentsData is neither Parcelable nor Serializable. selectedInstallment may be null, but
 * its key must still be present.
 */
package paymentlink.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import java.io.Serializable

/**
 * As a data class with an Array field, equals and hashCode compare installments by array identity,
 * not by content.
 */
data class PaymentLinkInstallmentFragmentArgs(
    val selectedInstallment: InstallmentsData?,
    val installments: Array<out InstallmentsData>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkInstallmentFragmentArgs {
            // The class loader is set before any read so that stored objects are rebuilt with this
            // app's classes.
            bundle.classLoader = PaymentLinkInstallmentFragmentArgs::class.java.classLoader
            val __selectedInstallment : InstallmentsData?
            if (bundle.containsKey("selectedInstallment")) {
                // This check depends only on the class, so for a given build it either always
                // passes or always fails.
                if (Parcelable::class.java.isAssignableFrom(InstallmentsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(InstallmentsData::class.java)) {
                    // A key that holds null gives a null selection, which the field's type allows.
                    __selectedInstallment = bundle.get("selectedInstallment") as InstallmentsData?
                } else {
                    throw UnsupportedOperationException(InstallmentsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedInstallment\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __installments : Array<out InstallmentsData>
            if (bundle.containsKey("installments")) {
                // getParcelableArray returns a Parcelable array, so each element is cast into a
                // new typed array; casting the whole array would fail.
                val installmentsArray = bundle.getParcelableArray("installments")
                if (installmentsArray != null) {
                    __installments = Array(installmentsArray!!.size) { installmentsArray[it] as InstallmentsData }
                } else {
                    throw IllegalArgumentException("Argument \"installments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"installments\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return PaymentLinkInstallmentFragmentArgs(__selectedInstallment, __installments)
        }
    }
}
