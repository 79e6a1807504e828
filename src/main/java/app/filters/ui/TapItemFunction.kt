/*
 * Handles a tapped item: a null item is ignored, while a selected item enables the fragment's
 * apply control and becomes the view model's selectedItem.
 */
package app.filters.ui

import com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector.FilterUniSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

internal class TapItemFunction(private val receiver: FilterUniSelectorFragment) :
    ((WeldaNiaItemData?) -> Unit) {
    override fun invoke(p1: WeldaNiaItemData?) {
        p1?.let {
            if (it.isSelected) {
                receiver.apply.isEnabled = true
                receiver.viewModel.selectedItem =
                    it
            }
        }
    }
}
