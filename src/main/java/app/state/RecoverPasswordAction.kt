package app.state

import ui.base.ServiceResult

/**
 * A closed set of ServiceResult outcomes for password recovery by email. Both email cases carry
 * the address itself.
 */
sealed class RecoverPasswordAction : ServiceResult {
    data class RecoverPasswordEmailSuccess(val email: String) : RecoverPasswordAction()

    data class ErrorEmailNotFound(val email: String) : RecoverPasswordAction()

    /**
     * userCanTry tells the handler whether another attempt is allowed.
     */
    data class ErrorRespond(val userCanTry: Boolean) : RecoverPasswordAction()
}
