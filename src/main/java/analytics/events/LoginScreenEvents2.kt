package analytics.events

import analytics.AnalyticsEvent

object LoginScreenEvents2 {
    val forgotPassCreateScreen = AnalyticsEvent.EnterScreen("sc_email_olvidaste_pass_crear")
    val forgotPassChangeDoneScreen = AnalyticsEvent.Event("sc_email_olvidaste_pass_cambio_listo", "pantalla", "cambio_listo")
    val forgotPassErrorScreen = AnalyticsEvent.Event("sc_email_olvidaste_pass_error", "pantalla", "pass_error")
    val recoveryEvent11dup: AnalyticsEvent.Event
    val recoveryEvent24dup: AnalyticsEvent.Event

    /**
     * The Event instances not assigned here are built and dropped; only the two assigned to
     * properties stay reachable.
     */
    init {
        // Only some of the events created here are kept.
        AnalyticsEvent.Event("login", "email_crear_pass", "login")
        // The 11dup and 24dup events share their first two arguments and differ only in the third,
        // the action name.
        recoveryEvent11dup = AnalyticsEvent.Event("login", "email_olvidaste_pass", "ingresa_nueva_pass")
        AnalyticsEvent.Event("login", "email_olvidaste_pass_error", "volver_a_intentar")
        AnalyticsEvent.Event("login", "email_crear_pass", "intentar_luego")
        AnalyticsEvent.Event("login", "email_olvidaste_pass", "iniciar_sesion")
        recoveryEvent24dup = AnalyticsEvent.Event("login", "email_olvidaste_pass", "mostrar_pass")
    }
}
