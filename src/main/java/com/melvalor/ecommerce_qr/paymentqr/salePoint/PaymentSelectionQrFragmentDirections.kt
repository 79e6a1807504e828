/*
 * Builds the navigation action that leaves the point-of-sale and QR choice screen for the filter
 * selector; the class itself cannot be instantiated, so callers use only the companion's factory.
 */
package com.melvalor.ecommerce_qr.paymentqr.salePoint

import androidx.navigation.NavDirections
import app.qr.ui.PaymentSelectionQrDirections
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

/**
 * Navigation actions of the point of sale and QR choice (PaymentSelectionQrFragment).
 */
class PaymentSelectionQrFragmentDirections private constructor() {
    /**
     * The factory passes its arguments on in a different order than it takes them: title, items,
     * then the result key.
     */
    companion object {
        /**
         * Opens the selector (FilterSelectorQrFragment) titled [filterTitle] with the items
         * [listItemSelection]; it answers under [keyResult].
         */
        fun actionFragmentPaymentSelectionQrToWeldaNiaSelector(
            filterTitle: String,
            keyResult: String,
            listItemSelection: Array<QrFilterdData>
        ): NavDirections = PaymentSelectionQrDirections.GoToFilterQr(filterTitle, listItemSelection, keyResult)
    }
}
