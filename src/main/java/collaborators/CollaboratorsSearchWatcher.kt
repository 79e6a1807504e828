package collaborators

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment

/**
 * Search field watcher of the collaborators list: every edit filters the list's adapter by the
 * text typed so far.
 */
class CollaboratorsSearchWatcher(private val fragment: CollaboratorsListFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.collaboratorsAdapter.filter.filter(s?.toString().orEmpty())
    }
}
