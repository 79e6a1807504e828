/*
 * Holds the analytics for the sign-up flow, all with section "alta_usuario_payway". Screen events
 * come from Preconditions.createEvent: the five main screens carry funnel steps numbered paso_1 to
 * paso_5, and the two error screens carry details instead. Tap events come from
 * EventBuilderFactoryAlt.createEvent, reuse the event name of their screen, and are told apart by
 * details.
 */
package analytics.events

import util.Preconditions
import app.dispatch.EventBuilderFactoryAlt

object SignUpEvents {

    val signUpCuitScreen = Preconditions.createEvent("alta_validacion_cuit").apply {
        setSection("alta_usuario_payway")
        setFunnelStep("alta_usuario_payway_paso_1")
    }

    val establishmentScreen =
        Preconditions.createEvent("alta_validacion_establecimiento").apply {
            setSection("alta_usuario_payway")
            setFunnelStep("alta_usuario_payway_paso_2")
        }

    val bankScreen = Preconditions.createEvent("alta_validacion_banco").apply {
        setSection("alta_usuario_payway")
        setFunnelStep("alta_usuario_payway_paso_3")
    }

    val emailPasswordScreen = Preconditions.createEvent("alta_creacion_email_pass").apply {
        setSection("alta_usuario_payway")
        setFunnelStep("alta_usuario_payway_paso_4")
    }

    val confirmationEmailScreen =
        Preconditions.createEvent("alta_envio_email_confirmacion").apply {
            setSection("alta_usuario_payway")
            setFunnelStep("alta_usuario_payway_paso_5")
        }

    /**
     * Error screens set no funnel step, so they sit outside the paso_1 to paso_5 sequence;
     * retryValidationTap shares this screen's event name.
     */
    val identityValidationErrorScreen =
        Preconditions.createEvent("alta_usuario_validacion_error").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_error_validacion_identidad")
        }

    val cuitBlockedErrorScreen =
        Preconditions.createEvent("alta_usuario_bloqueo_cuit_error").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_error_cuit_bloqueado")
        }

    /**
     * Same event name as signUpCuitScreen, but built by the other factory and with details instead
     * of a funnel step, so the screen view and the tap differ only in those fields.
     */
    val validateCuitTap = EventBuilderFactoryAlt.createEvent("alta_validacion_cuit").apply {
        setSection("alta_usuario_payway")
        setDetails("alta_usuario_tap_validar_cuit")
    }

    val validateEstablishmentTap =
        EventBuilderFactoryAlt.createEvent("alta_validacion_establecimiento").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_validar_establecimiento")
        }

    val validateBankTap = EventBuilderFactoryAlt.createEvent("alta_validacion_banco").apply {
        setSection("alta_usuario_payway")
        setDetails("alta_usuario_tap_validar_banco")
    }

    val emailPasswordCreateTap =
        EventBuilderFactoryAlt.createEvent("alta_creacion_email_pass").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_creacion_email_pass")
        }

    /**
     * goToLoginTap and resendEmailTap both use the confirmation-email screen name; only their
     * details values differ.
     */
    val goToLoginTap = EventBuilderFactoryAlt.createEvent("alta_envio_email_confirmacion")
        .apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_ir_al_login")
        }

    val resendEmailTap = EventBuilderFactoryAlt.createEvent("alta_envio_email_confirmacion")
        .apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_reenviar_email")
        }

    val retryValidationTap =
        EventBuilderFactoryAlt.createEvent("alta_usuario_validacion_error").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_error_reintenar_validacion")
        }

    /**
     * Paired with cuitBlockedErrorScreen through the shared event name
     * "alta_usuario_bloqueo_cuit_error".
     */
    val goToStartTap =
        EventBuilderFactoryAlt.createEvent("alta_usuario_bloqueo_cuit_error").apply {
            setSection("alta_usuario_payway")
            setDetails("alta_usuario_tap_error_ir_al_inicio")
        }
}
