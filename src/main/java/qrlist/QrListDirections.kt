/*
 * Builds the navigation action from a point's QR list to the detail of one of its QRs, packing the
 * point name and the chosen checkout into the argument bundle.
 */
package qrlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel

/**
 * Navigation from the created-QR list of a point of sale.
 */
object QrListDirections {

    /**
     * The detail of the QR [checkoutSelected] of the point of sale [branchName]
     * (SellThisQrFragment: charge with it, edit or delete it).
     */
    data class ToCheckoutDetail(
        val branchName: String,
        val checkoutSelected: CheckoutModel
    ) : NavDirections {
        /**
         * actionId is the destination id itself.
         */
        override val actionId: Int get() = R.id.fragmentSellThisQr

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("branchName", branchName)
                // The checkout travels serialized under "checkoutSelected", so the receiving
                // screen must read that exact key.
                putSerializable("checkoutSelected", checkoutSelected)
            }
    }

    fun toCheckoutDetail(branchName: String, checkoutSelected: CheckoutModel): NavDirections =
        ToCheckoutDetail(branchName, checkoutSelected)
}
