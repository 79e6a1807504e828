package analyticsevents

import analytics.AnalyticsEvent.ClickEvent
import util.Preconditions

/**
 * Click events differ only in details; builder events share one event name and differ by section.
 */
object FiltroMovimientosEvents {

    val movimientosDiariasAplicar = ClickEvent(section = "filtro", details = "diarias", method = "aplicar")
    val movimientosMensualesAplicar = ClickEvent(section = "filtro", details = "mensuales", method = "aplicar")
    val movimientosHistorialAplicar = ClickEvent(section = "filtro", details = "historial_botones", method = "aplicar")

    /**
     * Same event name as tipoMovimientoFilterEvent; section is the only difference between them.
     */
    val movimientosFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtrar_movimientos_presentados").apply {
        section = "movimientos"
    }

    val tipoMovimientoFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtrar_movimientos_presentados").apply {
        section = "filtrar_tipo_movimiento"
    }
}
