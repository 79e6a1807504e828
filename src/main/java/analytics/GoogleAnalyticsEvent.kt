/*
 * Holds an event name with string params and turns them into a Bundle for Firebase. Builder
 * collects params under fixed keys through chained setters. The reset methods clear the params and
 * set one of two event names. copy makes an independent builder from a shared template.
 */
package analytics

import android.os.Bundle

class GoogleAnalyticsEvent private constructor(
    val eventName: String,
    val params: Map<String, String>
) {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        for (key in params.keys) {
            bundle.putString(key, params[key])
        }
        return bundle
    }

    data class Builder(var eventName: String, val params: MutableMap<String, String>) {
        /**
         * This starts with an empty name, which logGoogleAnalytics drops unless a reset sets a
         * name first.
         */
        constructor() : this("", mutableMapOf())

        fun setScreen(paramValue: String) = apply {
            params.put("screen", paramValue.toString())
        }

        fun setSection(paramValue: String) = apply {
            params.put("section", paramValue.toString())
        }

        fun setDetails(paramValue: String) = apply {
            params.put("details", paramValue.toString())
        }

        fun setFunnelStep(paramValue: String) = apply {
            params.put("funnel_step", paramValue.toString())
        }

        fun setMethod(paramValue: String) = apply {
            params.put("method", paramValue.toString())
        }

        fun setOrigin(paramValue: String) = apply {
            params.put("origin", paramValue.toString())
        }

        /**
         * Clearing stops params from an earlier screen, such as a stale details value, from
         * carrying over into the next event.
         */
        fun resetToVirtualScreen() {
            params.clear()
            eventName = "virtual_screen"
        }

        fun resetToTapAction() {
            params.clear()
            eventName = "tap_action"
        }

        /**
         * The builder's own map is handed over, so setters called after build also change this
         * event's params.
         */
        fun build(): GoogleAnalyticsEvent {
            return GoogleAnalyticsEvent(eventName, params)
        }

        companion object {
            /**
             * A new builder with its own params map, so setters on the copy leave the shared
             * template unchanged.
             */
            fun copy(builder: Builder): Builder = Builder(builder.eventName, builder.params.toMutableMap())
        }
    }
}
