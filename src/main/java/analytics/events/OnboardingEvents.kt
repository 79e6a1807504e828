package analytics.events

import analytics.AnalyticsEvent

/**
 * These click events have no option.
 */
object OnboardingEvents {

    val manageOnboardingEvent = AnalyticsEvent.ClickEvent(
        section = "sc_onboarding",
        screen = "gestionar"
    )
    val planOnboardingEvent = AnalyticsEvent.ClickEvent(
        section = "sc_onboarding",
        screen = "planificar"
    )
    val shareOnboardingEvent = AnalyticsEvent.ClickEvent(
        section = "sc_onboarding",
        screen = "compartir"
    )
}
