/*
 * Collects the analytics for the CUIT login screen as fixed values: one screen-entry event, two
 * dialog-shown events, and tap events made of an event name, a parameter name and a value. All
 * taps but cuitInfoClickEvent use event name "login" and are grouped by parameter name: "cuit" for
 * the main form, and "cuit_error" and "email_error" for actions offered in error states.
 */
package analytics.events

import analytics.AnalyticsEvent

object LoginCuitEvents {

    val enterScreenEvent =
        AnalyticsEvent.EnterScreen(eventName = "sc_login_cuit")

    val cuitContinueClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit",
        paramValue = "continuar"
    )

    val cuitRegisterClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit",
        paramValue = "registrate"
    )

    val cuitForgotPasswordClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit",
        paramValue = "olvidaste_pass"
    )

    val cuitBlockedUnlockClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit_error",
        paramValue = "desbloquear_aca"
    )

    val emailErrorRestorePasswordClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "email_error",
        paramValue = "call_restaurar_contrase\u00f1a"
    )

    /**
     * The only tap here not under event name "login"; it uses parameter name "modal" instead.
     */
    val cuitInfoClickEvent = AnalyticsEvent.Event(
        eventName = "sc_login_cuit_info",
        paramName = "modal",
        paramValue = "cuit_info"
    )

    val cuitErrorRecoveryClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit_error",
        paramValue = "recuperala_aca"
    )

    val emailErrorShowSupportNumberClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "email_error",
        paramValue = "call_restaurar_contrase\u00f1a"
    )

    val cuitShowPasswordClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit",
        paramValue = "mostrar_pass"
    )

    val cuitForgotPasswordDialogOpenEvent = AnalyticsEvent.ShowDialog("login_email_modal_olvido_pass")

    /**
     * Despite its emailError prefix, this event reports under parameter "cuit_error", not
     * "email_error".
     */
    val emailErrorAccountRecoveryClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit_error",
        paramValue = "email_registrado_con_cuit"
    )

    /**
     * Same dialog name as LoginEmailEvents.accountBlockedModal, so both screens report this dialog
     * identically.
     */
    val accountBlockedDialogOpenEvent = AnalyticsEvent.ShowDialog("login_email_modal_cuenta_bloqueada")

    val cuitMoreInfoClickEvent = AnalyticsEvent.Event(
        eventName = "login",
        paramName = "cuit",
        paramValue = "mas_info"
    )
}
