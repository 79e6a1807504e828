/*
 * Click callback that hides the clear button and unselects every establishment in the fragment's
 * adapter, without touching the view model.
 */
package app.establishment.filter

import app.ui2.hideView
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment

class ClearFilterClick(private val fragment: MainFilterEstablishmentFragment) : (() -> Unit) {
    override fun invoke() {
        val binding = fragment.binding
        binding.btnClear.hideView()
        fragment.adapter.establishments.forEach { establishmentsData ->
            establishmentsData.isSelected = false
        }
        // The items were changed in place, so every row is rebound.
        fragment.adapter.notifyDataSetChanged()
    }
}
