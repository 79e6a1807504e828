/*
 * Describes the three navigation actions that leave the payment link screen, each as a
 * NavDirections value holding an action id from R and the arguments to send. getArguments builds a
 * fresh Bundle on every call. A single object goes in with putParcelable if its class is
 * Parcelable, otherwise with putSerializable if it is Serializable, otherwise the call throws
 * UnsupportedOperationException; arrays go in with putParcelableArray. The bundle keys are what
 * the destination reads back, as PaymentLinkEstablishmentFragmentArgs.fromBundle does for the
 * establishments action.
 */
package paymentlink.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class PaymentLinkFragmentDirections {
    data class GoToPaymentSharedFragment(
        val data: PaymentSharedData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_paymentSharedFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared class, so when it passes, the cast of data to Parcelable
            // cannot fail.
            if (Parcelable::class.java.isAssignableFrom(PaymentSharedData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentSharedData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentSharedData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class GoToPaymentEstablishments(
        val brand: String,
        val selectedEstablishment: PaymentEstablishmentData?,
        val establishments: Array<PaymentEstablishmentData>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_payment_establishments

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Stored under "brand", the key that fromBundle requires to be present and non-null.
            result.putString("brand", this.brand)
            if (Parcelable::class.java.isAssignableFrom(PaymentEstablishmentData::class.java)) {
                // The nullable cast keeps a null selection: the key is still written, holding
                // null, so fromBundle finds it and returns null.
                result.putParcelable("selectedEstablishment",
                        this.selectedEstablishment as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentEstablishmentData::class.java)) {
                result.putSerializable("selectedEstablishment",
                        this.selectedEstablishment as Serializable?)
            } else {
                throw UnsupportedOperationException(PaymentEstablishmentData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The array goes in as it is; the receiver casts each element back and rebuilds a
            // typed array.
            result.putParcelableArray("establishments", this.establishments)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GoToPaymentEstablishments

            if (brand != other.brand) return false
            if (selectedEstablishment != other.selectedEstablishment) return false
            if (establishments != other.establishments) return false

            return true
        }

        /**
         * Same scheme as in PaymentLinkEstablishmentFragmentArgs: factor 31, 0 for a null
         * selection, and the array hashed by its contents.
         */
        override fun hashCode(): Int {
            var result = brand.hashCode()
            result = 31 * result + (selectedEstablishment?.hashCode() ?: 0)
            result = 31 * result + establishments.contentHashCode()
            return result
        }
    }

    /**
     * Carries the installment plan already chosen, possibly null, and the plans to choose from,
     * under the keys "selectedInstallment" and "installments".
     */
    data class GoToPaymentInstallments(
        val selectedInstallment: InstallmentsData?,
        val installments: Array<InstallmentsData>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_payment_installments

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(InstallmentsData::class.java)) {
                // As with the establishment, a null selection is still written under its key.
                result.putParcelable("selectedInstallment",
                        this.selectedInstallment as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InstallmentsData::class.java)) {
                result.putSerializable("selectedInstallment",
                        this.selectedInstallment as Serializable?)
            } else {
                throw UnsupportedOperationException(InstallmentsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putParcelableArray("installments", this.installments)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GoToPaymentInstallments

            if (selectedInstallment != other.selectedInstallment) return false
            if (installments != other.installments) return false

            return true
        }

        override fun hashCode(): Int {
            // With no selection the hash starts at 0, so it ends up equal to
            // installments.contentHashCode().
            var result = selectedInstallment?.hashCode() ?: 0
            result = 31 * result + installments.contentHashCode()
            return result
        }
    }

    companion object
}
