package analytics.events

import analytics.AnalyticsEvent

/**
 * Events for the returning-user email login screen and for the biometric prompts.
 */
object LoginEmailEvents {

    val emailReturnScreenEvent =
        AnalyticsEvent.EnterScreenEvent(screen = "sc_login_email_de_vuelta")

    /**
     * Like other modal events, the section holds the screen name and the screen is "modal".
     */
    val biometricNotConfiguredModal =
        AnalyticsEvent.ClickEvent(section = "sc_biometria_no_config", screen = "modal", option = "biometria_no_config")

    val biometricNoThanksTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "biometria", option = "no_gracias")

    val biometricSettingsTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "biometria", option = "configuraciones")

    val emailReturnContinueEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "email_de_vuelta", option = "ingresar")

    val emailReturnForgotPasswordEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "email_de_vuelta", option = "olvidaste_pass")

    val touchIDLoginTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "biometria", option = "touch_id")

    val otherUserTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "email", option = "otro_usuario")

    val emailErrorUnlockTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "email_error", option = "desbloquear")

    val emailLoginTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "email", option = "ingresar_user_pass")

    val useBiometricTapEvent =
        AnalyticsEvent.ClickEvent(section = "login", screen = "biometria", option = "usar_biometria")

    /**
     * This sends the same dialog name as LoginCuitEvents.accountBlockedDialogOpenEvent.
     */
    val accountBlockedModal = AnalyticsEvent.ShowDialogEvent("login_email_modal_cuenta_bloqueada")
}
