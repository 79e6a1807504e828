/*
 * Prebuilds the Google Analytics events for the main login flow, all with section "login". Funnel
 * steps run from the virtual screen at "login_paso_1", through the generic success event at
 * "login_paso_2", to the two method-specific success events at "login_paso_3". The remaining
 * events set details, or nothing beyond the section.
 */
package analytics.events

import analytics.GoogleAnalyticsEvent
import util.Preconditions
import app.dispatch.EventBuilderFactoryAlt

internal object LoginScreenEvents {
    /**
     * Google analytics virtual screen event.
     */
    val virtualScreenEvent = Preconditions.createEvent("virtual_screen")
        .apply {
            setSection("login")
            setFunnelStep("login_paso_1")
        }

    /**
     * Login/sign in success.
     */
    val loginSuccessEvent = EventBuilderFactoryAlt.createEvent("login_exitoso").apply {
        setSection("login")
        setFunnelStep("login_paso_2")
    }

    /**
     * Shares its event name with unlockAccountTapEvent; only the details value tells the error
     * from the tap.
     */
    val accountBlockedErrorEvent = Preconditions.createEvent("login_email_pass_error").apply {
        setSection("login")
        setDetails("login_error_cuenta_bloqueada")
    }

    val unlockAccountTapEvent = Preconditions.createEvent("login_email_pass_error").apply {
        setSection("login")
        setDetails("login_tap_desbloquear_cuenta_inicio")
    }

    val accountBlockedScreenEvent = Preconditions.createEvent("login_cuenta_bloqueada").apply {
        setSection("login")
    }

    val forgotPasswordTapEvent = Preconditions.createEvent("login_email_pass").apply {
        setSection("login")
        setDetails("login_tap_olvidaste_pass")
    }

    /**
     * Built straight from GoogleAnalyticsEvent.Builder, with event name and screen set by hand; it
     * differs from emailPasswordLoginEvent only in the method value.
     */
    val touchIdLoginEvent = GoogleAnalyticsEvent.Builder().apply {
        eventName = "login_exitoso"
        setScreen("login_exitoso")
        setSection("login")
        setMethod("touch_id")
        setFunnelStep("login_paso_3")
    }

    val emailPasswordLoginEvent = GoogleAnalyticsEvent.Builder().apply {
        eventName = "login_exitoso"
        setScreen("login_exitoso")
        setSection("login")
        setMethod("email_pass")
        setFunnelStep("login_paso_3")
    }
}
