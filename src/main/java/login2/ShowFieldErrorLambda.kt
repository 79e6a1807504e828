/*
 * Binds one text layout and one string resource up front, so each field error becomes its own
 * no-argument callback.
 */
package login2

import com.google.android.material.textfield.TextInputLayout
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment

/**
 * Shows a field error from a string resource on the recovery's new-password screen, disabling
 * its confirm button first.
 */
class ShowFieldErrorLambda(
    private val fragment: UpdatePasswordFragment,
    private val layout: TextInputLayout,
    private val errorRes: Int
) : () -> Unit {
    override fun invoke() {
        // Turned off first so confirming stays blocked while the error shows.
        fragment.updatePasswordBinding.btnConfirm.isEnabled = false
        layout.error = fragment.getString(errorRes)
    }
}
