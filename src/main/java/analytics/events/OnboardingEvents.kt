package analytics.events

import analytics.AnalyticsEvent

/**
 * Declares three onboarding analytics events under event name "sc_onboarding", told apart only by
 * parameter name; none passes a parameter value.
 */
object OnboardingEvents {

    val manageOnboardingEvent = AnalyticsEvent.Event(
        eventName = "sc_onboarding",
        paramName = "gestionar"
    )
    val planOnboardingEvent = AnalyticsEvent.Event(
        eventName = "sc_onboarding",
        paramName = "planificar"
    )
    val shareOnboardingEvent = AnalyticsEvent.Event(
        eventName = "sc_onboarding",
        paramName = "compartir"
    )
}
