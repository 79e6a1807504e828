package weldania.ui

import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment

/**
 * The adapter's onApply: every change of the selection calls enable, so the screen can work out
 * its apply button again (for example FilterMultiSelectorFragment).
 */
interface EnableApplyAction : () -> Unit {
    fun enable(enabled: Boolean)
    override fun invoke() {
        enable(true)
    }
}
