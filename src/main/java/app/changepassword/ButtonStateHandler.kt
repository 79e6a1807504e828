/*
 * Drives the confirm button's enabled state from an observed nullable flag, treating null as
 * false.
 */
package app.changepassword

import com.melvalor.core_app.features.changePassword.ChangePasswordFragment

class ButtonStateHandler(private val fragment: ChangePasswordFragment) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        fragment.binding.confirmButton.isEnabled = b ?: false
    }
}
