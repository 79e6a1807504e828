/*
 * Builds the navigation action from the details screen to the refund screen.
 * goToPaymentQrRefundAction wraps the data in GoToPaymentQrRefundFragment. Its arguments getter
 * packs the data under "fenteViaDetailData", the key that FenteViaDetailsArgs.fromBundle reads
 * back.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import java.io.Serializable

class FenteViaDetailsDirections private constructor() {

    data class GoToPaymentQrRefundFragment(val fenteViaDetailData: FenteViaDetailData) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_paymentQrRefundFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read. Parcelable is tried before
                // Serializable, so a type that implements both is stored as a Parcelable.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FenteViaDetailData::class.java)) {
                    result.putParcelable("fenteViaDetailData", fenteViaDetailData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FenteViaDetailData::class.java)) {
                    result.putSerializable("fenteViaDetailData", fenteViaDetailData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FenteViaDetailData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun goToPaymentQrRefundAction(fenteViaDetailData: FenteViaDetailData): NavDirections =
            GoToPaymentQrRefundFragment(fenteViaDetailData)
    }
}
