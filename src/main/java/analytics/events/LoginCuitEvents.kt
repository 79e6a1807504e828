package analytics.events

import analytics.AnalyticsEvent

/**
 * Click and screen events for the CUIT login screen. Section, screen and option are the values
 * sent to analytics.
 */
object LoginCuitEvents {

    val enterScreenEvent =
        AnalyticsEvent.EnterScreenEvent(screen = "sc_login_cuit")

    val cuitContinueClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit",
        option = "continuar"
    )

    val cuitRegisterClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit",
        option = "registrate"
    )

    val cuitForgotPasswordClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit",
        option = "olvidaste_pass"
    )

    val cuitBlockedUnlockClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit_error",
        option = "desbloquear_aca"
    )

    /**
     * The option escape is ñ, so the sent value contains that character.
     */
    val emailErrorRestorePasswordClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "email_error",
        option = "call_restaurar_contrase\u00f1a"
    )

    /**
     * Unlike the other clicks here, the section is the screen name and the screen is "modal".
     */
    val cuitInfoClickEvent = AnalyticsEvent.ClickEvent(
        section = "sc_login_cuit_info",
        screen = "modal",
        option = "cuit_info"
    )

    val cuitErrorRecoveryClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit_error",
        option = "recuperala_aca"
    )

    /**
     * This sends exactly the same section, screen and option as
     * emailErrorRestorePasswordClickEvent.
     */
    val emailErrorShowSupportNumberClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "email_error",
        option = "call_restaurar_contrase\u00f1a"
    )

    val cuitShowPasswordClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit",
        option = "mostrar_pass"
    )

    val cuitForgotPasswordDialogOpenEvent = AnalyticsEvent.ShowDialogEvent("login_email_modal_olvido_pass")

    /**
     * This is filed under screen "cuit_error", even though its name starts with emailError.
     */
    val emailErrorAccountRecoveryClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit_error",
        option = "email_registrado_con_cuit"
    )

    val accountBlockedDialogOpenEvent = AnalyticsEvent.ShowDialogEvent("login_email_modal_cuenta_bloqueada")

    val cuitMoreInfoClickEvent = AnalyticsEvent.ClickEvent(
        section = "login",
        screen = "cuit",
        option = "mas_info"
    )
}
