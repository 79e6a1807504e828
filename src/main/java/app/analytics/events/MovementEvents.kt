/*
 * Builds, once on first access to the object, the analytics event builders for the presented and
 * online movement lists. These cover the lists' views, their filtered, empty and error states, the
 * online detail screens and the taps on them. Every builder goes under section movimientos; screen
 * views come from EventBuilderFactory.screenView and taps from EventBuilderFactoryAlt.interaction,
 * and the init block fills the fields through one reassigned var builder. Several events share one
 * screen name and are told apart only by their details string, as the online detail fields show.
 */
package app.analytics.events

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt
import tracking.EventBuilderFactory

object MovementEvents {
    val movimientosPresentadosView: GoogleAnalyticsEvent.Builder
    val movimientosPresentadosFiltradosView: GoogleAnalyticsEvent.Builder
    /**
     * Error views pair with the retry taps below, which carry the same screen names.
     */
    val movimientosPresentadosErrorView: GoogleAnalyticsEvent.Builder
    val sinMovimientosPresentadosView: GoogleAnalyticsEvent.Builder
    /**
     * The screen name sin_movimientos_filtrados has no presentados in it, unlike the other
     * presented screens here.
     */
    val sinMovimientosFiltradosView: GoogleAnalyticsEvent.Builder
    /**
     * Online views mirror the presented ones but have no filtered variant here.
     */
    val movimientosEnLineaView: GoogleAnalyticsEvent.Builder
    val sinMovimientosEnLineaView: GoogleAnalyticsEvent.Builder
    val movimientosEnLineaErrorView: GoogleAnalyticsEvent.Builder
    val movimientosPresentadosTapDetalle: GoogleAnalyticsEvent.Builder
    /**
     * The four online detail fields share the screen name detalle_movimientos_en_linea and differ
     * only in details, e.g. detalle_movimiento_aprobado against detalle_movimiento_pendiente.
     */
    val detalleMovimientoAprobado: GoogleAnalyticsEvent.Builder
    val detalleMovimientoRechazado: GoogleAnalyticsEvent.Builder
    val detalleMovimientoAnulado: GoogleAnalyticsEvent.Builder
    val detalleMovimientoPendiente: GoogleAnalyticsEvent.Builder
    val movimientosPresentadosTapFiltro: GoogleAnalyticsEvent.Builder
    val movimientosPresentadosErrorRecargar: GoogleAnalyticsEvent.Builder
    val movimientosEnLineaErrorRecargar: GoogleAnalyticsEvent.Builder
    val movimientosPresentadosClean: GoogleAnalyticsEvent.Builder


    init {
        // Each screen view first goes into the var builder and then into its field, so every field
        // must be assigned before builder is reassigned for the next one.
        var builder = EventBuilderFactory.screenView(null, null, 3, null, "movimientos_presentados")
        movimientosPresentadosView = builder
        movimientosPresentadosView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "movimientos_presentados_filtrados")
        movimientosPresentadosFiltradosView = builder
        movimientosPresentadosFiltradosView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "movimientos_presentados_error")
        movimientosPresentadosErrorView = builder
        movimientosPresentadosErrorView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "sin_movimientos_presentados")
        sinMovimientosPresentadosView = builder
        sinMovimientosPresentadosView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "sin_movimientos_filtrados")
        sinMovimientosFiltradosView = builder
        sinMovimientosFiltradosView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "movimientos_en_linea")
        movimientosEnLineaView = builder
        movimientosEnLineaView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "sin_movimientos_en_linea")
        sinMovimientosEnLineaView = builder
        sinMovimientosEnLineaView.setSection("movimientos")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "movimientos_en_linea_error")
        movimientosEnLineaErrorView = builder
        movimientosEnLineaErrorView.setSection("movimientos")
        // Taps on the presented list use its view's screen name, movimientos_presentados, and
        // differ only in details.
        movimientosPresentadosTapDetalle = EventBuilderFactoryAlt.interaction(null, null, 3, null, "movimientos_presentados")
        movimientosPresentadosTapDetalle.setSection("movimientos")
        movimientosPresentadosTapDetalle.setDetails("movimientos_tap_detalle_presentados")
        // The following detail builders are created but never kept
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        // This builder and the seven after it share the screen name
        // detalle_movimiento_presentados_monto and differ only in details, from
        // detalle_movimiento_venta to detalle_movimiento_rechazo; each call replaces the one held
        // in builder before it.
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_venta")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_venta_qr")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_devolucion")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_devolucion_qr")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_contracargo")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_contracargo_qr")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_ajuste")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimiento_presentados_monto")
        builder.setSection("movimientos")
        builder.setDetails("detalle_movimiento_rechazo")
        // builder is reassigned from a new screenView call before each online detail field takes
        // it, so none of these fields receives the details set on the preceding presented
        // builders.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimientos_en_linea")
        detalleMovimientoAprobado = builder
        detalleMovimientoAprobado.setSection("movimientos")
        detalleMovimientoAprobado.setDetails("detalle_movimiento_aprobado")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimientos_en_linea")
        detalleMovimientoRechazado = builder
        detalleMovimientoRechazado.setSection("movimientos")
        detalleMovimientoRechazado.setDetails("detalle_movimiento_rechazado")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimientos_en_linea")
        detalleMovimientoAnulado = builder
        detalleMovimientoAnulado.setSection("movimientos")
        detalleMovimientoAnulado.setDetails("detalle_movimiento_anulado")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_movimientos_en_linea")
        detalleMovimientoPendiente = builder
        detalleMovimientoPendiente.setSection("movimientos")
        detalleMovimientoPendiente.setDetails("detalle_movimiento_pendiente")
        // Recorded on movimientos_presentados like the detail tap, with details
        // movimientos_tap_filtro_presentados.
        movimientosPresentadosTapFiltro = EventBuilderFactoryAlt.interaction(null, null, 3, null, "movimientos_presentados")
        movimientosPresentadosTapFiltro.setSection("movimientos")
        movimientosPresentadosTapFiltro.setDetails("movimientos_tap_filtro_presentados")
        // Retry taps take the error screen's name, e.g. movimientos_presentados_error, so they
        // pair with movimientosPresentadosErrorView rather than the plain list view.
        movimientosPresentadosErrorRecargar = EventBuilderFactoryAlt.interaction(null, null, 3, null, "movimientos_presentados_error")
        movimientosPresentadosErrorRecargar.setSection("movimientos")
        movimientosPresentadosErrorRecargar.setDetails("movimientos_presentados_tap_error_servicio_recargar")
        // Same pairing for the online list: screen movimientos_en_linea_error, matching
        // movimientosEnLineaErrorView.
        movimientosEnLineaErrorRecargar = EventBuilderFactoryAlt.interaction(null, null, 3, null, "movimientos_en_linea_error")
        movimientosEnLineaErrorRecargar.setSection("movimientos")
        movimientosEnLineaErrorRecargar.setDetails("movimientos_en_linea_tap_error_servicio_recargar")
        // Clearing the filters is a tap on the presented list, like the filter tap.
        movimientosPresentadosClean = EventBuilderFactoryAlt.interaction(null, null, 3, null, "movimientos_presentados")
        movimientosPresentadosClean.setSection("movimientos")
        // Only this details string separates it from movimientosPresentadosTapFiltro, since screen
        // and section are the same.
        movimientosPresentadosClean.setDetails("movimientos_tap_limpiar_filtros_presentados")
    }
}
