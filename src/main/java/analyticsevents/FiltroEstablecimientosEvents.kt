/*
 * Holds the analytics events for the establishments filter. Each one is a builder created once,
 * with the same event name and section. Three events record where the filter was opened from
 * through setOrigin, and six record taps inside the filter through setDetails. Because the
 * builders are shared, mutable instances, a setter called on one of them at a use site carries
 * over into every later send of that event.
 */
package analyticsevents

import app.dispatch.EventBuilderFactoryAlt
import util.Preconditions

object FiltroEstablecimientosEvents {


    /**
     * This event and the next two are built the same way and differ only in their origin value:
     * dashboard, liquidaciones or movimientos.
     */
    val dashboardFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setOrigin("dashboard")
    }

    val liquidacionesFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setOrigin("liquidaciones")
    }

    val movimientosFilterEvent = Preconditions.eventBuilder(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setOrigin("movimientos")
    }

    /**
     * From here on, each tap event uses the same builder, event name and section, and is told
     * apart only by its details string.
     */
    val modalidadTapEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_modalidad")
    }

    val marcaTapEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_marca")
    }

    val bancoTapEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_banco")
    }

    val establecimientoTapEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_establecimiento")
    }

    /**
     * Has the same details as establecimientoTapEvent, so only the added setMethod value tells a
     * search apart from a plain establishment tap.
     */
    val establecimientoBuscadoEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_establecimiento")
        setMethod("filtro_establecimiento_buscado")
    }

    val aplicarTapEvent = EventBuilderFactoryAlt.create(null, null, 3, null, "filtro_establecimientos").apply {
        setSection("filtro_establecimientos")
        setDetails("filtro_establecimientos_tap_aplicar")
    }
}
