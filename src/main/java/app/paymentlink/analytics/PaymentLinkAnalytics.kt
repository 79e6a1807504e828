/*
 * Builds the payment link analytics builders once, through two helpers that stamp the section on
 * each. Screen events carry an optional funnel step, and tap events carry details naming the
 * control. Each property is one shared builder instance, so a setter applied to it later carries
 * into every later build.
 */
package app.paymentlink.analytics

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt as TapEventFactory
import util.Preconditions as ScreenEventFactory

/**
 * Analytics events of the payment link (section "link_de_pago"): creating a link (amount, concept,
 * brand, establishment and installments, then sharing it) and its history, details and refund.
 * Each property holds one builder, created once when the object is first used; callers log
 * `build()`. Screen events carry the funnel step of the creation flow, tap events the control.
 */
internal object PaymentLinkAnalytics {

    private const val SECTION = "link_de_pago"

    /**
     * Without a step, the funnel step is never set, as for the concept dialog and every history or
     * detail screen.
     */
    private fun screen(name: String, step: String? = null): GoogleAnalyticsEvent.Builder =
        ScreenEventFactory.screenEvent(screenName = name).apply {
            setSection(SECTION)
            step?.let { setFunnelStep(it) }
        }

    /**
     * The screen name tells where the tap happened and details tells which control was tapped; for
     * example, aceptar and cancelar on the concept dialog share "link_de_pago_concepto".
     */
    private fun tap(name: String, details: String): GoogleAnalyticsEvent.Builder =
        TapEventFactory.tapEvent(screenName = name).apply {
            setSection(SECTION)
            setDetails(details)
        }

    // Creation: amount keypad (step 1), concept dialog, link data (step 2), shared link (step 3)
    val eventNuevoLinkPaso1 = screen("link_de_pago_monto", "nuevo_link_de_pago_paso_1")
    val eventNombreLinkPago = screen("link_de_pago_concepto")
    val eventTapAceptar = tap("link_de_pago_concepto", "link_de_pago_tap_aceptar")
    val eventTapCancelar = tap("link_de_pago_concepto", "link_de_pago_tap_cancelar")
    val newPaymentLink = screen("link_de_pago_datos", "nuevo_link_de_pago_paso_2")
    val eventTapNombrar = tap("link_de_pago_datos", "link_de_pago_tap_nombrar")
    val eventTapCrear = tap("link_de_pago_datos", "link_de_pago_tap_crear")
    val eventCancel = tap("link_de_pago_datos", "link_de_pago_tap_cancelar")
    /**
     * Logged from the home screen, yet it still carries this section.
     */
    val CREATE_LINK_CLICK = tap("home", "link_de_pago_tap_crear_link")
    val eventLinkPagoExitoso = screen("link_de_pago_exitoso", "nuevo_link_de_pago_paso_3")
    val eventTapCompartir = tap("link_de_pago_exitoso", "link_de_pago_tap_compartir")
    val eventTapCopiar = tap("link_de_pago_exitoso", "link_de_pago_tap_copiar")

    // History, details and refund
    val eventTapGenerarLink = tap("link_de_pago_historial", "link_de_pago_tap_generar_link")
    val eventTapFiltrarMovimientos = tap("link_de_pago_historial", "link_de_pago_tap_filtrar")
    val eventTapDetalle = tap("link_de_pago_historial", "link_de_pago_tap_detalle")
    val eventHistorialErrorServicio = screen("link_de_pago_historial_error")
    /**
     * One detail screen event per link status, chosen by the caller; the five differ only in
     * screen name.
     */
    val eventDetallePendiente = screen("link_de_pago_detalle_pendiente")
    val eventDetalleAprobado = screen("link_de_pago_detalle_aprobado")
    val eventDetalleRechazado = screen("link_de_pago_detalle_rechazado")
    val eventDetalleVencido = screen("link_de_pago_detalle_vencido")
    val eventDetalleDevuelto = screen("link_de_pago_detalle_devuelto")
    /**
     * The three detail taps share the screen name "link_de_pago_detalle" with no status suffix.
     */
    val eventTapVolverGenerar = tap("link_de_pago_detalle", "link_de_pago_tap_volver_a_generar")
    val eventTapDevolver = tap("link_de_pago_detalle", "link_de_pago_tap_devolver")
    val eventTapReenviar = tap("link_de_pago_detalle", "link_de_pago_tap_reenviar")
}
