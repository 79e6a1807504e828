package analytics.events

import analytics.AnalyticsEvent

/**
 * Events for the forgot-password email review screen.
 */
object ForgotPasswordEvents {

    val forgotPasswordReviewScreen =
        AnalyticsEvent.EnterScreenEvent(screen = "sc_email_olvidaste_pass_revisar")

    /**
     * All three taps share a section and screen and are distinguished only by option.
     */
    val forgotPasswordResendTap =
        AnalyticsEvent.ClickEvent(
            section = "login",
            screen = "email_olvidaste_pass",
            option = "reenviar"
        )

    val forgotPasswordUpdateTap =
        AnalyticsEvent.ClickEvent(
            section = "login",
            screen = "email_olvidaste_pass",
            option = "actualizar_pass"
        )

    val forgotPasswordLoginTap =
        AnalyticsEvent.ClickEvent(
            section = "login",
            screen = "email_olvidaste_pass",
            option = "ingresar"
        )
}
