/*
 * Handles a change in the selected id list on the main filter screen. It shows the clear button
 * and then runs BankSelectionCoroutine for the new selection in the view model's coroutine scope.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import app.ui2.showView
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

/**
 * Reacts to selection changes and triggers the related UI updates.
 */
internal class SelectionChangeHandler(
  private val fragment: MainFilterFragment
) : (List<String>) -> Unit {

  override fun invoke(selected: List<String>) {
    fragment.binding.btnClear.showView()
    val viewModel = fragment.viewModel
    // viewModelScope ties this work to the view model, so it is cancelled when the view model is
    // cleared.
    viewModel.viewModelScope.launch {
      BankSelectionCoroutine(viewModel, selected)()
    }
  }
}
