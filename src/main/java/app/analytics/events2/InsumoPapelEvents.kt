/*
 * Holds prebuilt analytics event builders for the paper-supply request flow, pairing each
 * screen-view builder with the click builders fired on that screen. Screen builders come from
 * Preconditions.screenEvent and carry a funnel step, while click builders come from
 * EventBuilderFactoryAlt.clickEvent and carry a details label instead, and all of them set the
 * section "insumo_papel". Each property holds one builder, created when the object is first used
 * and shared by every caller, so a setter called on it later changes it for everyone.
 */
package app.analytics.events2

import util.Preconditions
import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt

object InsumoPapelEvents {
    /**
     * Funnel steps run from paso_1 on this screen to paso_4 on the success screen, in the same
     * order as the four screen builders are declared.
     */
    val insumoPapelScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "insumo_papel").apply {
        setSection("insumo_papel")
        setFunnelStep("solicitud_insumo_papel_paso_1")
    })

    /**
     * Each click builder uses the screen name of the screen builder declared just before it, and
     * it sets details rather than a funnel step.
     */
    val insumoPapelTapTerminalSelection: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "insumo_papel").apply {
                setSection("insumo_papel")
                setDetails("insumo_papel_tap_seleccion_terminal")
            })

    val terminalSelectionScreen: GoogleAnalyticsEvent.Builder =
        (Preconditions.screenEvent(screenName = "seleccion_terminal").apply {
            setSection("insumo_papel")
            setFunnelStep("solicitud_insumo_papel_paso_2")
        })

    val terminalSelectionTap: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "seleccion_terminal").apply {
                setSection("insumo_papel")
                setDetails("insumo_papel_tap_terminal")
            })

    val rollSelectionScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "seleccion_rollos").apply {
        setSection("insumo_papel")
        setFunnelStep("solicitud_insumo_papel_paso_3")
    })

    val rollSelectionTapConfirm: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "seleccion_rollos").apply {
                setSection("insumo_papel")
                setDetails("insumo_papel_tap_confirmar")
            })

    val rollSelectionTapCancel: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "seleccion_rollos").apply {
                setSection("insumo_papel")
                setDetails("insumo_papel_tap_cancelar")
            })

    val insumoPapelSuccessScreen: GoogleAnalyticsEvent.Builder = (Preconditions.screenEvent(screenName = "insumo_papel_exitoso").apply {
        setSection("insumo_papel")
        setFunnelStep("solicitud_insumo_papel_paso_4")
    })

    val insumoPapelTapFinish: GoogleAnalyticsEvent.Builder = (
            EventBuilderFactoryAlt.clickEvent(screenName = "insumo_papel_exitoso").apply {
                setSection("insumo_papel")
                setDetails("insumo_papel_tap_finalizar")
            })
}
