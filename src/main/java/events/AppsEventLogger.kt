/*
 * The private constructor leaves create as the only way in, and create keeps the application
 * context, so the logger never holds an Activity or other short-lived context.
 */
package events

import android.content.Context

/**
 * The app-events logger, created from the application context (see NavigationHelperDefinition).
 * FirebaseAnalyticsTracker receives it but sends every event through Firebase and AppsFlyer, so
 * nothing else is called on it.
 */
class AppsEventLogger private constructor(val context: Context) {

    companion object {
        fun create(context: Context): AppsEventLogger = AppsEventLogger(context.applicationContext)
    }
}
