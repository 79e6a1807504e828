/*
 * Declares an analytics sink that sets the user id and logs both event kinds.
 */
package analytics

interface AnalyticsTracker {
  fun setUserId(userId:String)
  fun logGoogleAnalytics(googleAnalytics: GoogleAnalyticsEvent)
  @Deprecated(message = "Please used new method logGoogleAnalytics")
  fun logEvent(analytics: AnalyticsEvent)
}
