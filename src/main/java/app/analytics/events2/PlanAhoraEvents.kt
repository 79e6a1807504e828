/*
 * Holds prebuilt analytics event builders for the plan sign-up, subscription and cancellation
 * screens, and every one of them is tagged with the section "plan_ahora". Screen-view builders
 * come from Preconditions.screenEvent and, unlike the paper-supply events, set no funnel step.
 * Click builders come from EventBuilderFactoryAlt.clickEvent, with a details label that names the
 * tapped control. Each click builder uses the screen name of the screen it is fired on. Each
 * property is one builder, created when the object is first used and shared by all callers.
 */
package app.analytics.events2

import util.Preconditions
import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt

object PlanAhoraEvents {
    val planAhoraScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora").apply {
        setSection("plan_ahora")
    })

    val planAhoraTapDescription: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_descripcion")
            })

    val planAhoraAltaScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_alta").apply {
        setSection("plan_ahora")
    })

    val planAhoraAltaTapAccept: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_alta").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_aceptar")
            })

    val planAhoraAltaTapCancel: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_alta").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_cancelar")
            })

    /**
     * The two subscribe taps share the same screen and details value and differ only in setMethod,
     * which records plan_a or plan_b, so the chosen plan is carried in the method field and not in
     * details.
     */
    val planAhoraTapSubscribePlanA: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_suscribite_plan")
                setMethod("plan_ahora_plan_a")
            })

    val planAhoraTapSubscribePlanB: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_suscribite_plan")
                setMethod("plan_ahora_plan_b")
            })


    /**
     * The pending screen has no click builder here, and the confirmed screen has just one, the
     * unsubscribe tap declared below it.
     */
    val planAhoraPendingScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_pendiente").apply {
        setSection("plan_ahora")
    })

    val planAhoraConfirmedScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_confirmado").apply {
        setSection("plan_ahora")
    })

    /**
     * The unsubscribe tap is fired on the confirmed screen, and the cancellation screens follow it
     * in this object: confirm first, then success or error.
     */
    val planAhoraTapCancelSubscription: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_confirmado").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_tap_baja")
            })

    /**
     * The confirm, success and error screens of the cancellation all keep the section plan_ahora
     * and differ only by screen name.
     */
    val planAhoraBajaConfirmScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_baja_confirmar").apply {
        setSection("plan_ahora")
    })

    val planAhoraBajaTapConfirm: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_baja_confirmar").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_baja_tap_confirmar")
            })

    val planAhoraBajaTapCancel: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_baja_confirmar").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_baja_tap_cancelar")
            })

    val planAhoraBajaSuccessScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_baja_exitosa").apply {
        setSection("plan_ahora")
    })

    val planAhoraBajaErrorScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "plan_ahora_baja_error").apply {
        setSection("plan_ahora")
    })

    /**
     * Retry and later are the two taps on the error screen, and both use its screen name,
     * plan_ahora_baja_error.
     */
    val planAhoraBajaTapRetry: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_baja_error").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_baja_tap_reintentar")
            })

    val planAhoraBajaTapLater: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "plan_ahora_baja_error").apply {
                setSection("plan_ahora")
                setDetails("plan_ahora_baja_tap_otro_momento")
            })
}
