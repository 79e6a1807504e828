package weldania.ui

import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment

/**
 * Adapts the fragment's enableApply to a plain function, for use as the adapter's onApply.
 */
class EnableApplyAction(
    val receiver: FilterMultiSelectorFragment
) : () -> Unit {
    override fun invoke() {
        receiver.enableApply()
    }
}
