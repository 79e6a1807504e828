/*
 * A closed set of ServiceResult outcomes for the login flow. The class is sealed, so a when over
 * it can cover every case without an else branch.
 */
package app.state

import ui.base.ServiceResult

sealed class LoginAction : ServiceResult {

    /**
     * The default is false, so callers that leave the flag out get the non-biometric case.
     */
    data class LoginEmailSuccessful(val loginByBiometrics: Boolean = false) : LoginAction()

    object Dismiss : LoginAction()

    object Retry : LoginAction()

    object Back: LoginAction()

    object Cancel: LoginAction()

    object Logout: LoginAction()

    object Start : LoginAction()

    data class GoToNextScreen(
        val shouldShowTermsAndConditions: Boolean = false
    ) : LoginAction()

    object Reload : LoginAction()

    object Finish : LoginAction()

    data class UpdateAppVersion(val hasUpdateVersion: Boolean) : LoginAction()

    object Refresh : LoginAction()
}
