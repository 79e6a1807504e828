/*
 * Keeps three ready-made analytics events for the client-type choice in the login flow. All are
 * named "seleccion_tipo_cliente" with section "login". The screen event comes from Preconditions
 * and sets no details, while both tap events come from EventBuilderFactoryAlt and differ only in
 * their details.
 */
package analytics.events

import util.Preconditions
import app.dispatch.EventBuilderFactoryAlt

internal object ClientTypeEvents {
    val clientTypeScreenEvent = Preconditions.createEvent("seleccion_tipo_cliente").apply {
        setSection("login")
    }

    /**
     * Event when tapping "Nuevo cliente" option.
     */
    val newClientTapEvent = EventBuilderFactoryAlt.createEvent("seleccion_tipo_cliente").apply {
        setSection("login")
        setDetails("login_tap_nuevo_cliente")
    }

    /**
     * Event when tapping the existing client option.
     */
    val paywayClientTapEvent = EventBuilderFactoryAlt.createEvent("seleccion_tipo_cliente").apply {
        setSection("login")
        setDetails("login_tap_cliente_payway")
    }
}
