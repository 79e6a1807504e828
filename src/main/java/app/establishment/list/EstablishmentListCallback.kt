/*
 * Takes the list the adapter reports after a row tap and copies each item's selection flag onto
 * the view model's establishment with the same id. It then posts an EstablishmentsSelected event
 * carrying the view model's own list, which the menu listener uses to refresh the selection
 * header.
 */
package app.establishment.list

import app.establishment.list.EstablishmentSelectionViewModel.EstablishmentsEvent

import app.ui2.hideKeyboardFromContext
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.core_app.helper.LiveDataEvent

class EstablishmentListCallback(private val fragment: ListEstablishmentsFragment) :
    Function1<List<EstablishmentsData>, Unit> {

    override fun invoke(eList: List<EstablishmentsData>) {
        fragment.binding.root.hideKeyboardFromContext(fragment.requireContext())
        val vm = fragment.viewModel
        // Incoming items with no matching id are skipped; if ids repeat, only the first match is
        // updated.
        eList.forEach { incoming ->
            vm.establishments.firstOrNull { it.idEstablishment == incoming.idEstablishment }
                ?.let { it.isSelected = incoming.isSelected }
        }
        vm.events.value =
            LiveDataEvent(EstablishmentsEvent.EstablishmentsSelected(vm.establishments))

    }

}
