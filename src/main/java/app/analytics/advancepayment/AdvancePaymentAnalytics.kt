/*
 * Defines a fixed catalogue of analytics event builders for the advance-payment flow, one for each
 * screen view or button tap. Screen builders come from ScreenEventFactory.screenEvent and tap
 * builders from TapEventFactory.tapEvent. Each builder is then tagged with the shared
 * "cobro_anticipado" section. Screen views on the main request path also get a funnel step
 * numbered 1 to 4, and tap builders get a details label naming the button. Callers read these
 * properties and hand the builders to the tracking code.
 */
package app.analytics.advancepayment

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt as TapEventFactory
import util.Preconditions as ScreenEventFactory

/**
 * Because this is an object, each property is built once, when the object is first used, so every
 * caller receives the same Builder instance rather than a fresh one.
 */
internal object AdvancePaymentAnalytics {

    /**
     * First funnel step. The request screen and its tap share the screen name
     * "cobro_anticipado_solicitar", so the two events differ only by their factory and by carrying
     * a funnel step versus a details label.
     */
    val screenRequestAdvancePayment: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "cobro_anticipado_solicitar").apply {
            setSection("cobro_anticipado")
            setFunnelStep("solicitar_cobro_anticipado_paso_1")
        }

    val tapRequestAdvancePayment: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_solicitar").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_solicitar")
        }

    /**
     * Second funnel step, the establishment picker. This plain tap and
     * tapSelectEstablishmentsActivateAll further down use the same screen name and differ only in
     * their details label.
     */
    val screenSelectEstablishments: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "seleccionar_establecimientos").apply {
            setSection("cobro_anticipado")
            setFunnelStep("solicitar_cobro_anticipado_paso_2")
        }

    val tapSelectEstablishments: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "seleccionar_establecimientos").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_establecimientos")
        }

    /**
     * Error screens carry a section but no funnel step, so they are not counted as a step of the
     * request path.
     */
    val screenSelectEstablishmentsError: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "seleccionar_establecimientos_error").apply {
            setSection("cobro_anticipado")
        }

    /**
     * The retry and "later" details labels are identical on all three error screens. Only the
     * screen name tells which step failed, for example "seleccionar_establecimientos_error" versus
     * "confirmar_activacion_error".
     */
    val tapSelectEstablishmentsErrorRetry: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "seleccionar_establecimientos_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_reintentar")
        }

    val tapSelectEstablishmentsErrorLater: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "seleccionar_establecimientos_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_otro_momento")
        }

    /**
     * Third funnel step, confirming the activation.
     */
    val screenConfirmActivation: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "confirmar_activacion").apply {
            setSection("cobro_anticipado")
            setFunnelStep("solicitar_cobro_anticipado_paso_3")
        }

    val tapConfirmActivation: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "confirmar_activacion").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_confirmar_activacion")
        }

    val screenConfirmActivationError: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "confirmar_activacion_error").apply {
            setSection("cobro_anticipado")
        }

    val tapConfirmActivationErrorRetry: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "confirmar_activacion_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_reintentar")
        }

    val tapConfirmActivationErrorLater: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "confirmar_activacion_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_otro_momento")
        }

    /**
     * Fourth and last funnel step. Its finish tap uses the same details label,
     * "cobro_anticipado_tap_finalizar", as the deactivation and activate-all success screens, and
     * again only the screen name separates them.
     */
    val screenAdvancePaymentSuccess: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "cobro_anticipado_exitoso").apply {
            setSection("cobro_anticipado")
            setFunnelStep("solicitar_cobro_anticipado_paso_4")
        }

    val tapAdvancePaymentSuccessFinish: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_exitoso").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_finalizar")
        }

    val tapGeneralAddEstablishment: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_general").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_agregar_establecimiento")
        }

    val tapGeneralDeactivateEstablishment: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_general").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_desactivar_establecimiento")
        }

    /**
     * The deactivation path (confirm, error and success screens) sets no funnel steps at all,
     * unlike the request path.
     */
    val screenDeactivateAdvancePayment: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "cobro_anticipado_desactivar").apply {
            setSection("cobro_anticipado")
        }

    val tapConfirmDeactivateAdvancePayment: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_desactivar").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_confirmar_desactivar")
        }

    val screenDeactivateAdvancePaymentError: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "cobro_anticipado_desactivar_error").apply {
            setSection("cobro_anticipado")
        }

    val tapDeactivateErrorRetry: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_desactivar_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_reintentar")
        }

    val tapDeactivateErrorLater: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_desactivar_error").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_otro_momento")
        }

    val screenDeactivationSuccess: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "desactivacion_exitosa").apply {
            setSection("cobro_anticipado")
        }

    val tapDeactivationSuccessFinish: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "desactivacion_exitosa").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_finalizar")
        }

    val tapSelectEstablishmentsActivateAll: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "seleccionar_establecimientos").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_activar_todos")
        }

    /**
     * Success screen for the activate-all path. Unlike screenAdvancePaymentSuccess, it sets no
     * funnel step.
     */
    val screenAllAdvancePaymentSuccess: GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = "cobro_anticipado_todos_exitoso").apply {
            setSection("cobro_anticipado")
        }

    val tapAllAdvancePaymentSuccessFinish: GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = "cobro_anticipado_todos_exitoso").apply {
            setSection("cobro_anticipado")
            setDetails("cobro_anticipado_tap_finalizar")
        }
}
