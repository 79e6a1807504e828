/*
 * Reacts to edits in MainFilterEstablishmentFragment's search field. Terms shorter than three
 * characters restore the selection from the navigation arguments. Longer terms clear the adapter's
 * checks and launch EstablishmentSearchFilter in the view model's scope.
 */
package app.establishment.filter

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment
import kotlinx.coroutines.launch

class SearchTextWatcher(

    private val fragment: MainFilterEstablishmentFragment

) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.run {
            viewModel.filterTracker.value
            // A null Editable becomes the string "null", which has four characters and so takes
            // the search branch.
            val term = s.toString()

            if (term.length < 3) {
                viewModel.selectEstablishments(navArgs.establishments.toList(), navArgs.identifiers.toList(), null)
            } else {
                adapter.run {
                    establishments.forEach { it.isSelected = false }
                    refreshItems()
                }
                val data = navArgs.establishments.toList()
                // Launch returns at once, so search results arrive after afterTextChanged has
                // returned.
                viewModel.viewModelScope.launch(block = EstablishmentSearchFilter(data, viewModel, term))
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
