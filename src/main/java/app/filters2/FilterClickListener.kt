/*
 * Click handler whose behaviour is fixed by kind at construction: kind 0 asks the main filter view
 * model to clear all filters, while any other value drops the chosen establishment and goes up the
 * navigation stack.
 */
package app.filters2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent

class FilterClickListener(
    private val fragments: FilterFragments,
    private val kind: Int,
) : View.OnClickListener {

    // kind 0: limpia los filtros; cualquier otro valor: quita el establecimiento seleccionado y navega.
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragments.mainViewModel.filterEvents.postValue(LiveDataEvent(FilterCommand.ClearCommand))
            else -> {
                fragments.establishmentViewModel.selectedEstablishment = null
                fragments.findNavController().navigateUp()
            }
        }
    }
}
