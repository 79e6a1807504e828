/*
 * Sends analytics events to Firebase, and sends the deprecated event kind to AppsFlyer as well.
 * setUserId passes one id to both SDKs. logGoogleAnalytics sends a builder-made event only to
 * Firebase and skips events with an empty name. logEvent flattens an AnalyticsEvent into a Bundle,
 * sends it to Firebase and then passes the same pairs to AppsFlyer as a map. Errors from the
 * Firebase calls are caught and logged.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import events.AppsEventLogger

class FirebaseAnalyticsTracker(
  private val context: Context,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val appsFlyerManager: AppsFlyerManager,
  private val appsEventLogger: AppsEventLogger,
  ) : AnalyticsTracker {
  private val tag = "Analytics"
  private val googleAnalyticsTag = "GoogleAnalytics"

  override fun setUserId(userId: String) {
    firebaseAnalytics.setUserId(userId)
    // If AppsFlyerManager started with no stored customer id, its SDK was set to wait for one, so
    // this call is what lets its events go out.
    appsFlyerManager.appsFlyer.setCustomerUserId(userId)
    Log.d(tag,"setUserId: $userId")
  }

  override fun logGoogleAnalytics(googleAnalytics: GoogleAnalyticsEvent) {
    try {
      // An event built from Builder() with no reset keeps the empty name and is dropped without a
      // log line.
      if (googleAnalytics.eventName.isNotEmpty()) {
        firebaseAnalytics.logEvent(googleAnalytics.eventName, googleAnalytics.toBundle())
        Log.d(googleAnalyticsTag, Gson().toJson(googleAnalytics))
      }
    } catch (e: Exception) {
      Log.e("$tag Error:", e.message.orEmpty())
    }
  }

  @Deprecated("Please used new method logGoogleAnalytics")
  override fun logEvent(analytics: AnalyticsEvent) {
    val eventName = analytics.eventName
    val params = analytics.toBundle()
    try {
      firebaseAnalytics.logEvent(eventName, params)
      Log.d(tag,"EventName: $eventName \t ${params.describe()}")
    } catch (e: Exception) {
      Log.e("$tag Error:", e.message.orEmpty())
    }

    /**
     * Apps flyer
     */
    val afEventName = analytics.eventName
    val afParams = analytics.toBundle()
    Log.d(appsFlyerManager.tag, "eventName $afEventName / params $afParams")
    appsFlyerManager.appsFlyer.logEvent(context, afEventName, afParams.keySet()?.associate { it to afParams.get(it) }, appsFlyerManager.listener)
  }

  companion object {
    private fun AnalyticsEvent.toBundle(): Bundle {
      val params = Bundle()
      // A non-empty params map takes precedence; otherwise the single paramName/paramValue pair is
      // used, and a null value becomes an empty string. For example, Event("x", "id", null) gives
      // {id=""}, and Event("x") gives an empty Bundle.
      if (this.params.isEmpty()) {
        if (this.paramName != null) {
          params.putString(this.paramName, this.paramValue.orEmpty())
        }
      } else {
        this.params.forEach {
          params.putString(it.key, it.value)
        }
      }
      return params
    }

    private fun Bundle.describe(): String {
      val logsBuilder = StringBuilder()
      this.keySet()?.forEach {
        logsBuilder.append("{ paramName:$it")
        logsBuilder.append("//")
        logsBuilder.append("paramValue:${this.get(it)} }")
        logsBuilder.append("  ")
      }
      return logsBuilder.toString()
    }
  }
}
