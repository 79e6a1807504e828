/*
 * Applies each emitted list of filtered establishments to the filter screen. It toggles the empty
 * state, updates the select-all checkbox and the selected-count label, and hands the list to the
 * fragment's adapter. The fragment's binding must be a MainFilterBinding2, and its adapter must be
 * ready when an event arrives.
 */
package app.establishment.filter

import app.ui2.setVisibleOrGone
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import ui.binding.MainFilterBinding2

/**
 * Observador para la lista de establecimientos filtrados.
 */
class FilterObserver(private val fragment: MainFilterEstablishmentFragment) :
    (LiveDataEvent<MutableList<FilterEstablishmentData>?>) -> Unit {

    override fun invoke(event: LiveDataEvent<MutableList<FilterEstablishmentData>?>) {
        // An event with null content leaves the screen unchanged.
        val values = event.content ?: return

        // This cast throws ClassCastException if the binding is of another type.
        val binding = fragment.binding as MainFilterBinding2
        binding.emptyState.setVisibleOrGone(values.isEmpty())
        binding.labelEmptyState.setVisibleOrGone(values.isEmpty())
        binding.selectedCountText.isEnabled = values.isNotEmpty()
        // all returns true for an empty list, so the checkbox is checked when no item is shown.
        binding.selectAllCheckBox.isChecked = values.all { it.isSelected }

        // For example, three items with two selected passes 2 into the count_selected format.
        val selectedCount = values.count { it.isSelected }
        binding.selectedCountText.text =
            fragment.getString(R.string.count_selected, selectedCount)

        // A new selection handler is attached on every event, and the whole list is redrawn.
        fragment.adapter.apply {
            establishments = values
            selectionObserver = SelectedEstablishmentsHandler(fragment)
            notifyDataSetChanged()
        }
    }
}
