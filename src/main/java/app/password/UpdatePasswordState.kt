/*
 * Closed set of results a password-update flow emits as a ServiceResult, so an exhaustive `when`
 * must cover each subclass.
 */
package app.password

import ui.base.ServiceResult

sealed class UpdatePasswordState : ServiceResult {

    object Empty : UpdatePasswordState()

    data class EnableUpdatePassword(
        val isEnable: Boolean
    ) : UpdatePasswordState()

    object Idle : UpdatePasswordState()

    /**
     * Each flag reports one password rule; hasPasswordValid is passed in, not computed here.
     */
    data class PasswordState(
        val hasLength: Boolean,
        val hasUpperCaseOrLowerCase: Boolean,
        val hasDigits: Boolean,
        val hasSpecialCharacters: Boolean,
        val hasPasswordValid: Boolean
    ) : UpdatePasswordState()

    data class Success(val user: String) : UpdatePasswordState()


}
