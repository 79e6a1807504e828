package app.establishment.filter

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes filter update events and returns results.
 */
class UpdateFilterObserver(val fragment: MainFilterFragment) : (LiveDataEvent<Unit>) -> Unit {
    // Sends selected count back and closes filter screen.
    override fun invoke(event: LiveDataEvent<Unit>) {
        // Nothing is sent and the screen stays open when the content is null.
        event.getContent()?.let {
            // The same key names the bundle entry and the request, so the listener reads the count
            // under the key it listens for.
            val result = bundleOf("COUNT_FILTER" to fragment.viewModel.count)
            fragment.setFragmentResult("COUNT_FILTER", result)
            fragment.findNavController().popBackStack()
        }
    }
}
