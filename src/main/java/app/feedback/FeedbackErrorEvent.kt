package app.feedback

import analytics.GoogleAnalyticsEvent
import tracking.EventBuilderFactory

/**
 * The feedback error screen event: logged when the survey cannot load or be sent, with the
 * feature that asked for the survey as its method.
 */
fun feedbackErrorEvent(feature: String): GoogleAnalyticsEvent.Builder =
    EventBuilderFactory.createEvent("feedback_error")
        .setSection("feedback")
        .setMethod(feature)
