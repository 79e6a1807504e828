/*
 * Text watcher with the same behaviour as FormStateTextWatcher. After each applied edit, it has
 * updateAcceptButtonState re-evaluate the accept button for the held fragment. The other two
 * callbacks are empty.
 */
package app.collaborators.ui

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment

class FragmentRefreshTextWatcher(
    private val fragment: CollaboratorRegistrationStepOneFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        CollaboratorRegistrationStepOneFragment.updateAcceptButtonState(fragment)
    }
}
