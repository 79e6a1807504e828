package ui.base

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2

abstract class AnalyticsViewModel(
	val analytics: AnalyticsTracker
) : ViewModel() {

	/**
	 * All four states start false or blank until set.
	 */
	val isVisible:   y_2<Boolean> = y_2(false)
	val title:       y_2<String>  = y_2("")
	val isEnabled:   y_2<Boolean> = y_2(false)
	val isExpanded:  y_2<Boolean> = y_2(false)

	/**
	 * Visibility is set before the title.
	 */
	fun setTitle(title: String, visible: Boolean) {
		this.isVisible.j(visible)
		this.title.j(title)
	}

	@Deprecated(message = "Please used new method logGoogleAnalytics")
	fun logLegacyEvent(event: AnalyticsEvent, navigation: (() -> Unit)?) {
		analytics.logEvent(event)
		navigation?.invoke()
	}

	/**
	 * Navigation, when given, runs only after the event has been logged.
	 */
	fun logGoogleAnalytics(event: GoogleAnalyticsEvent, navigation: (() -> Unit)?) {
		analytics.logGoogleAnalytics(event)
		navigation?.invoke()
	}

	/**
	 * asEvent picks k over j to set the value.
	 */
	fun setExpanded(value: Boolean, asEvent: Boolean) {
		if (asEvent) {
			this.isExpanded.k(value)
		} else {
			this.isExpanded.j(value)
		}
	}

	fun updateToggle(enabled: Boolean, isEvent: Boolean) {
		// An unset value counts as false.
		val actualToggle = isEnabled.d() ?: false
		// This is enabled XOR current, so an update happens only on a real change.
		val isActionRequired = (enabled and !actualToggle) or (!enabled and actualToggle)
		if (isActionRequired) {
			if (isEvent) {
				isEnabled.k(enabled)
			} else {
				isEnabled.j(enabled)
			}
		}
	}
}
