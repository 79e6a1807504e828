/*
 * Lists the analytics for the returning-user email login screen: one screen-entry event, one
 * dialog-shown event and a set of Event values. All Event values but biometricNotConfiguredModal
 * use event name "login" and are grouped by parameter name into "email_de_vuelta", "biometria",
 * "email" and "email_error".
 */
package analytics.events

import analytics.AnalyticsEvent

object LoginEmailEvents {

    val emailReturnScreenEvent =
        AnalyticsEvent.EnterScreen(eventName = "sc_login_email_de_vuelta")

    /**
     * Reports the biometrics-not-configured modal as a plain Event with its own event name, unlike
     * accountBlockedModal below, which uses ShowDialog.
     */
    val biometricNotConfiguredModal =
        AnalyticsEvent.Event(eventName = "sc_biometria_no_config", paramName = "modal", paramValue = "biometria_no_config")

    val biometricNoThanksTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "biometria", paramValue = "no_gracias")

    val biometricSettingsTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "biometria", paramValue = "configuraciones")

    val emailReturnContinueEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "email_de_vuelta", paramValue = "ingresar")

    val emailReturnForgotPasswordEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "email_de_vuelta", paramValue = "olvidaste_pass")

    val touchIDLoginTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "biometria", paramValue = "touch_id")

    val otherUserTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "email", paramValue = "otro_usuario")

    val emailErrorUnlockTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "email_error", paramValue = "desbloquear")

    val emailLoginTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "email", paramValue = "ingresar_user_pass")

    val useBiometricTapEvent =
        AnalyticsEvent.Event(eventName = "login", paramName = "biometria", paramValue = "usar_biometria")

    /**
     * Same dialog name as LoginCuitEvents.accountBlockedDialogOpenEvent.
     */
    val accountBlockedModal = AnalyticsEvent.ShowDialog("login_email_modal_cuenta_bloqueada")
}
