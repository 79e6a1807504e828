/*
 * Base ViewModel that keeps LiveData for a title, its visibility, an enabled toggle and an
 * expanded state, and passes analytics events to the tracker before running an optional navigation
 * callback. Toggle and expand updates are written at once only when flagged as events and on the
 * main thread; in every other case they are posted.
 */
package ui.base

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

abstract class AnalyticsViewModel(
	val analytics: AnalyticsTracker
) : ViewModel() {

	val isVisible:   MutableLiveData<Boolean> = MutableLiveData(false)
	val title:       MutableLiveData<String>  = MutableLiveData("")
	val isEnabled:   MutableLiveData<Boolean> = MutableLiveData(false)
	val isExpanded:  MutableLiveData<Boolean> = MutableLiveData(false)

	/**
	 * Both values are posted, so observers see them on a later main-thread pass rather than on
	 * return.
	 */
	fun setTitle(title: String, visible: Boolean) {
		this.isVisible.postValue(visible)
		this.title.postValue(title)
	}

	@Deprecated(message = "Please used new method logGoogleAnalytics")
	fun logLegacyEvent(event: AnalyticsEvent, navigation: (() -> Unit)? = null) {
		analytics.logEvent(event)
		navigation?.invoke()
	}

	fun logGoogleAnalytics(event: GoogleAnalyticsEvent, navigation: (() -> Unit)? = null) {
		analytics.logGoogleAnalytics(event)
		navigation?.invoke()
	}

	/**
	 * asEvent picks setValue over postValue to set the value; off the main thread (an upload's IO
	 * coroutine) setValue would throw, so the value is posted there.
	 */
	fun setExpanded(value: Boolean, asEvent: Boolean) {
		if (asEvent && Looper.myLooper() == Looper.getMainLooper()) {
			this.isExpanded.setValue(value)
		} else {
			this.isExpanded.postValue(value)
		}
	}

	fun updateToggle(enabled: Boolean, isEvent: Boolean) {
		val actualToggle = isEnabled.value ?: false
		// An exclusive or, so a write happens only when the value changes, with null read as
		// false; e.g. current true and enabled false gives true.
		val isActionRequired = (enabled and !actualToggle) or (!enabled and actualToggle)
		if (isActionRequired) {
			if (isEvent && Looper.myLooper() == Looper.getMainLooper()) {
				isEnabled.setValue(enabled)
			} else {
				isEnabled.postValue(enabled)
			}
		}
	}
}
