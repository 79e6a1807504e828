/*
 * Re-validates the mail field after every edit. It stores the validateEmail result on the
 * fragment's collaboratorType, then refreshes the accept button, so the refresh always runs after
 * the latest result is recorded.
 */
package app.collaborators.ui

import android.text.Editable
import android.text.TextWatcher
import app.binding.CollaboratorStepOneBinding
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment
import com.melvalor.core_app.extensions.validateEmail

class MailTextWatcher(
    private val binding: CollaboratorStepOneBinding,
    private val fragment: CollaboratorRegistrationStepOneFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        val localBinding = binding
        val localFragment = fragment
        val noRole = CollaboratorRegistrationStepOneFragment.NO_ROLE
        val emailField = localBinding.mailEditText
        // Any error set on the edit text is cleared before the layout validates the new text.
        emailField.setError(null)
        
        // The layout comes from the fragment's binding, not the constructor's binding. The cast
        // throws if that binding is not a CollaboratorStepOneBinding.
        val vb = fragment.binding as CollaboratorStepOneBinding
        val emailLayout = vb.textInputLayoutMail
        // If the Editable is null, toString yields the four-letter text null, and that is what
        // gets validated.
        val emailText = s.toString()
        val result = emailLayout.validateEmail(emailText)
        fragment.collaboratorType = result
        
        // This must run after collaboratorType is assigned above, so the refresh sees the current
        // result.
        CollaboratorRegistrationStepOneFragment.updateAcceptButtonState(fragment)
    }
}
