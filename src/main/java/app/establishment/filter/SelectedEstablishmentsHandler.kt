/*
 * Stores chosen establishment ids on the fragment's view model and shows the clear button, without
 * changing any establishment's isSelected flag.
 */
package app.establishment.filter

import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment
import app.ui2.showView

class SelectedEstablishmentsHandler(

    private val fragment: MainFilterEstablishmentFragment

) : (List<String>) -> Unit {
    override fun invoke(items: List<String>) {
        fragment.viewModel.run {
            selectedEstablishmentIds = items
            fragment.binding.btnClear.showView()
        }
    }
}
