/*
 * Defines the analytics for the check-your-email step after a forgot-password request: one
 * screen-entry event and three tap events. The taps share event name "login" and parameter
 * "email_olvidaste_pass" and differ only in their parameter value.
 */
package analytics.events

import analytics.AnalyticsEvent

object ForgotPasswordEvents {

    val forgotPasswordReviewScreen =
        AnalyticsEvent.EnterScreen(eventName = "sc_email_olvidaste_pass_revisar")

    val forgotPasswordResendTap =
        AnalyticsEvent.Event(
            eventName = "login",
            paramName = "email_olvidaste_pass",
            paramValue = "reenviar"
        )

    val forgotPasswordUpdateTap =
        AnalyticsEvent.Event(
            eventName = "login",
            paramName = "email_olvidaste_pass",
            paramValue = "actualizar_pass"
        )

    val forgotPasswordLoginTap =
        AnalyticsEvent.Event(
            eventName = "login",
            paramName = "email_olvidaste_pass",
            paramValue = "ingresar"
        )
}
