/*
 * Holds fixed analytics events for the establishments screen: a screen-entry marker, one name,
 * parameter and value event, and three builder-based events that are each set up once with a
 * section, two of them also with details. Every value is built on the object's first access and
 * then reused.
 */
package analyticsevents

import analytics.AnalyticsEvent.Event
import analytics.AnalyticsEvent.EnterScreen
import app.dispatch.EventBuilderFactoryAlt
import util.Preconditions

object EstablecimientosEvents {
    val establecimientosScreen = EnterScreen("sc_establecimientos")

    val establecimientosFiltroAplicar = Event(
        eventName = "establecimientos",
        paramName = "filtro",
        paramValue = "aplicar"
    )

    val establecimientosMovimientosPresentados = EventBuilderFactoryAlt.create(
        null, null, 3, null, "movimientos_presentados"
    ).apply {
        setSection("movimientos")
        setDetails("movimientos_tap_establecimientos")
    }

    /**
     * Shares its event name with establecimientosAplicarSeleccion but sets no details. Each
     * builder is one shared instance, so a setter call at a use site changes it for every later
     * use.
     */
    val establecimientoSeleccionado = Preconditions.eventBuilder(
        null, null, 3, null, "seleccion_establecimientos"
    ).apply {
        setSection("movimientos")
    }

    val establecimientosAplicarSeleccion = EventBuilderFactoryAlt.create(
        null, null, 3, null, "seleccion_establecimientos"
    ).apply {
        setSection("movimientos")
        setDetails("seleccion_establecimientos_tap_aplicar_seleccion")
    }
}
