/*
 * Holds the analytics events for the movements filter. Three are simple events that share the name
 * "filtro" and differ only in their parameter name. Two are builders that share one event name.
 */
package analyticsevents

import analytics.AnalyticsEvent.Event
import util.Preconditions

object FiltroMovimientosEvents {

    val movimientosDiariasAplicar = Event(eventName = "filtro", paramName = "diarias", paramValue = "aplicar")
    val movimientosMensualesAplicar = Event(eventName = "filtro", paramName = "mensuales", paramValue = "aplicar")
    val movimientosHistorialAplicar = Event(eventName = "filtro", paramName = "historial_botones", paramValue = "aplicar")

    val movimientosFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtrar_movimientos_presentados").apply {
        setSection("movimientos")
    }

    /**
     * Has the same event name as movimientosFilterEvent, so only the section tells the two apart.
     */
    val tipoMovimientoFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtrar_movimientos_presentados").apply {
        setSection("filtrar_tipo_movimiento")
    }
}
