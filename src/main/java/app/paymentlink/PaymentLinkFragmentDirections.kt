/*
 * Describes navigation from the payment link screen to payment button creation. A data class holds
 * the concept, amount, accepted brands and optional payment history, and it packs them into a
 * Bundle under fixed keys when the arguments are read. The private constructor prevents instances
 * of the outer class, so callers use the companion function, which returns the action typed as
 * NavDirections.
 */
package app.paymentlink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class PaymentLinkFragmentDirections private constructor() {
    data class GoToCreatePaymentButtonFragment(
            val detail: String,
            val amount: String,
            val paymentMethods: Array<BrandData>,
            val paymentHistoryData: PaymentHistoryData? = null
    ) : NavDirections {
        /**
         * This destination id must match the action declared in the navigation resources.
         */
        override val actionId: Int = R.id.go_to_createPaymentButtonFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                result.putString("detail", this.detail)
                result.putString("amount", this.amount)
                // putParcelableArray only compiles because BrandData is Parcelable.
                result.putParcelableArray("paymentMethods", this.paymentMethods)
                // Parcelable is checked before Serializable. If PaymentHistoryData were neither,
                // the key would be omitted from the bundle. A null value is still stored under the
                // key.
                if (Parcelable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                    result.putParcelable("paymentHistoryData", this.paymentHistoryData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryData::class.java)) {
                    result.putSerializable("paymentHistoryData", this.paymentHistoryData as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun goToCreatePaymentButtonAction(
                detail: String,
                amount: String,
                paymentMethods: Array<BrandData>,
                paymentHistoryData: PaymentHistoryData? = null
        ): NavDirections = GoToCreatePaymentButtonFragment(detail, amount, paymentMethods, paymentHistoryData)
    }
}
