package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment

import app.ui2.showView

/**
 * Listens to selection changes and triggers update.
 */
class SelectionListener(val fragment: MainFilterFragment) : (List<FilterEstablishmentData>) -> Unit {
    // Shows the clear button and updates selection in view model.
    override fun invoke(selection: List<FilterEstablishmentData>) {
        // The clear button is shown on every selection change, including one that yields an empty
        // list.
        fragment.binding.btnClear.showView()
        // The view model receives the full current selection rather than a change.
        fragment.viewModel.updateSelection(selection)
    }
}
