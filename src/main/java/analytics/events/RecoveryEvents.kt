/*
 * Holds two event objects built by eventBusOf with identical arguments; they differ only in the
 * section each sets and the details that only the second adds.
 */
package analytics.events

import util.Preconditions

object RecoveryEvents {
    val passRecoveryTag = Preconditions.eventBusOf(null, null, 3, null, "recupero_ingreso_email")
        .apply { setSection("recupero_pass") }
    val sendRecoveryEmailEvent = Preconditions.eventBusOf(null, null, 3, null, "recupero_ingreso_email")
        .apply {
            setSection("recupero_ingreso_email")
            setDetails("recupero_tap_enviar_correo")
        }
}
