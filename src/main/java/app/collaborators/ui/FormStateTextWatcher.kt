/*
 * Text watcher for step one that reacts only once an edit is applied. It then calls the static
 * updateAcceptButtonState with the held fragment to refresh the accept button. The before and
 * during callbacks do nothing.
 */
package app.collaborators.ui

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment

class FormStateTextWatcher(
    private val fragment: CollaboratorRegistrationStepOneFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(editable: Editable?) {
        CollaboratorRegistrationStepOneFragment.updateAcceptButtonState(fragment)
    }
}
