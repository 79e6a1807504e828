/*
 * A sealed set of ServiceResult outcomes for password entry: two payload-free signals, plus
 * validation and enable-state results.
 */
package app.state

import login2.LoginViewModel
import ui.base.ServiceResult

sealed class PasswordAction : ServiceResult {
    object PasswordSubmit : PasswordAction()

    object PasswordCancel: PasswordAction()

    data class ValidatedPassword(val validateFields: LoginViewModel.ValidateFields): PasswordAction()

    data class EnableUpdatePassword(val isEnable: Boolean): PasswordAction()
}
