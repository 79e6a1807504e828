/*
 * Disables the confirm button and shows a string-resource error on the given input layout,
 * packaged as a no-argument action.
 */
package app.changepassword

import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment

class ShowFieldErrorAction(
    private val fragment: ChangePasswordFragment,
    private val layout: TextInputLayout,
    private val errorRes: Int
) : () -> Unit {
    override fun invoke() {
        fragment.binding.confirmButton.isEnabled = false
        layout.error = fragment.getString(errorRes)
    }
}
