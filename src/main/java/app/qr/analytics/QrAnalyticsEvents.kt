/*
 * Collects, in one object, the preconfigured analytics event builders for the QR sale flow
 * (section "venta_qr") and for creating sale points and new QRs (section "punto_venta_qr"). Most
 * entries come from Preconditions.eventBuilder or EventBuilderFactoryAlt.builder, always called
 * with null, null, 3, null and a name string, and are then refined by chained setters. Four
 * entries instead start from GoogleAnalyticsEvent.Builder with an event name and set their screen
 * explicitly. Because the entries are properties of an object, each is created once, on first
 * access to QrAnalyticsEvents, and the same instance is handed to every caller. The extension
 * functions at the end turn a builder into a GoogleAnalyticsEvent by calling build().
 */
package app.qr.analytics

import util.Preconditions
import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt

/**
 * Google Analytics events.
 */
object QrAnalyticsEvents {

    /**
     * Several later entries share the name string "asignar_monto_qr": the error event, the
     * create-sale-point and concept entries, and the taps further down. This one sets no details,
     * so the details value is what separates the screen itself from all of those.
     */
    val qrSaleAmountScreen = Preconditions.eventBuilder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")

    /**
     * It has the same name and section as qrSaleAmountScreen, and only the details value marks it
     * as the amount-assignment error.
     */
    val qrSaleAmountErrorEvent = Preconditions.eventBuilder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("asignar_monto_qr_error_asignar_monto")

    /**
     * Here and in qrSaleAmountConcept the details start with "venta_qr_screen_", while the name
     * string stays "asignar_monto_qr".
     */
    val qrSaleAmountCreateSalePoint = Preconditions.eventBuilder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("venta_qr_screen_crear_punto_venta")

    val myQrScreen = Preconditions.eventBuilder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")

    val qrSaleAmountConcept = Preconditions.eventBuilder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("venta_qr_screen_concepto")

    /**
     * Plain screen entries like this one set only a section. No entry in the venta_qr section
     * calls setMethod; that setter is used only by the punto_venta_qr entries below.
     */
    val selectSalePointQr = Preconditions.eventBuilder(null, null, 3, null, "selecciona_punto_venta_qr")
        .setSection("venta_qr")

    val selectQrName = Preconditions.eventBuilder(null, null, 3, null, "selecciona_qr_nombre")
        .setSection("venta_qr")

    /** A tap on the search field of the sale point / QR selector. */
    val clickSearchField = Preconditions.eventBuilder(null, null, 3, null, "click_buscador")
        .setSection("venta_qr")

    /** A tap on the point of sale or QR name field of the QR choice (PaymentSelectionQrFragment). */
    val clickSelectField = EventBuilderFactoryAlt.builder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")
        .setDetails("mis_qr_tap_campo")

    /** A tap on the select button of the QR choice. */
    val clickSelectButton = EventBuilderFactoryAlt.builder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")
        .setDetails("mis_qr_tap_seleccionar")

    /** A tap on the generate button of the charge screen (PaymentQrFragment). */
    val GENERATE_QR_CLICK = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("asignar_monto_qr_tap_generar_qr")

    /** An error answer shown on the QR choice. */
    val errorResponse = Preconditions.eventBuilder(null, null, 3, null, "mis_qr_error")
        .setSection("venta_qr")

    /**
     * "qr_generado" is also the name string of the static-QR status checks and of the qr_generado
     * taps further down. Those add details to tell themselves apart from this entry.
     */
    val qrGenerated = Preconditions.eventBuilder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")

    /**
     * Payment-state checks of a generated QR (PaymentQrViewModel.fetchQrDetail): the check tap and
     * the state screen, for dynamic ("cobro_qr") and static ("venta_qr") QRs.
     */
    val qrChargeCheckStatusPending = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_pendiente")

    /**
     * Each check state has a pair: the "cobro_qr" entry just above for dynamic QRs and this
     * "qr_generado" entry for static ones. The details follow the pattern
     * <name>_tap_consultar_estado_<state>, so adding a state means adding both halves.
     */
    val qrSaleCheckqrStatusPending = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_pendiente")

    val qrChargeCheckStatusApproved = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_aprobado")

    val qrSaleCheckqrStatusApproved = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_aprobado")

    val qrChargeCheckStatusCancelled = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_cancelado")

    val qrSaleCheckqrStatusCancelled = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_cancelado")

    val qrChargeCheckStatusRejected = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_rechazado")

    val qrSaleCheckqrStatusRejected = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_rechazado")

    /**
     * The Correspondent pair maps to the detail suffix "pendiente_de_pago", which is distinct from
     * the plain "pendiente" used by the Pending pair.
     */
    val qrChargeCheckStatusCorrespondent = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_pendiente_de_pago")

    val qrSaleCheckqrStatusCorrespondent = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_pendiente_de_pago")

    val qrChargeCheckStatusError = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr")
        .setSection("venta_qr")
        .setDetails("cobro_qr_tap_consultar_estado_error")

    val qrSaleCheckqrStatusError = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_consultar_estado_error")

    /**
     * From here the state screens come in charge/sale pairs, each with its own name string and no
     * details. There are five pairs: pending, approved, rejected, pendiente_de_pago and error.
     * Cancellation has only the charge-side entries that follow.
     */
    val qrChargePendingView = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_pendiente")
        .setSection("venta_qr")

    val qrSalePendingPaymentView = Preconditions.eventBuilder(null, null, 3, null, "venta_qr_pago_pendiente")
        .setSection("venta_qr")

    val qrChargeApprovedView = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_aprobado")
        .setSection("venta_qr")

    val qrSaleApprovedPaymentView = Preconditions.eventBuilder(null, null, 3, null, "venta_qr_pago_aprobado")
        .setSection("venta_qr")

    val qrChargeRejectedView = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_rechazado")
        .setSection("venta_qr")

    val qrSaleRejectedPaymentView = Preconditions.eventBuilder(null, null, 3, null, "venta_qr_pago_rechazado")
        .setSection("venta_qr")

    val qrChargeCorrespondentView = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_pendiente_de_pago")
        .setSection("venta_qr")

    val qrSaleCorrespondentPaymentView = Preconditions.eventBuilder(null, null, 3, null, "venta_qr_pago_pendiente_de_pago")
        .setSection("venta_qr")

    val qrChargeErrorView = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_error")
        .setSection("venta_qr")

    val qrSaleErrorPaymentView = Preconditions.eventBuilder(null, null, 3, null, "venta_qr_pago_error")
        .setSection("venta_qr")


    val qrChargeCancelled = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_cancelado")
        .setSection("venta_qr")

    /**
     * Both the name and the details carry "cobro_qr_cancelado_error".
     * qrChargeCancelledUnderstoodTap later reuses that same name string for the tap on this
     * screen.
     */
    val qrChargeCancelledError = Preconditions.eventBuilder(null, null, 3, null, "cobro_qr_cancelado_error")
        .setSection("venta_qr")
        .setDetails("cobro_qr_cancelado_error_cancelar_cobro")

    /**
     * Every entry in the punto_venta_qr section calls setMethod, with "crear_punto_venta" for the
     * sale-point creation flow or "crear_qr_nuevo" for adding a QR. That value is all that
     * separates otherwise identical entries of the two flows.
     */
    val salePointsQrScreen = Preconditions.eventBuilder(null, null, 3, null, "puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    val identifySalePointQr = Preconditions.eventBuilder(null, null, 3, null, "identifica_punto_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    val identifySalePointQrError = Preconditions.eventBuilder(null, null, 3, null, "identifica_punto_de_venta_qr_error")
        .setSection("punto_venta_qr")
        .setDetails("identifica_punto_de_venta_qr_error_repetido")
        .setMethod("crear_punto_venta")

    val configureFirstQr  = Preconditions.eventBuilder(null, null, 3, null, "configura_primer_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    val configureFirstQrError  = Preconditions.eventBuilder(null, null, 3, null, "configura_primer_qr_error")
        .setSection("punto_venta_qr")
        .setDetails("configura_primer_qr_error_cargar_info")
        .setMethod("crear_punto_venta")

    val selectEstablishmentsQr  = Preconditions.eventBuilder(null, null, 3, null, "seleccion_establecimientos_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    /**
     * It differs from selectEstablishmentsQr only in its method value. The same holds for
     * branchSalePointQr and branchNewQr below.
     */
    val selectEstablishmentsNewQr  = Preconditions.eventBuilder(null, null, 3, null, "seleccion_establecimientos_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_qr_nuevo")

    /**
     * Unlike the factory-built entries, this one starts from GoogleAnalyticsEvent.Builder with the
     * event name "punto_de_venta_qr_exitoso" and an empty mutable map, and names its screen via
     * setScreen. Its funnel step paso_4 closes the sale-point funnel, whose earlier steps are
     * identifySalePointQrContinueTap (paso_1), configureFirstQrContinueTap (paso_2) and
     * selectEstablishmentsQrCreateTap (paso_3).
     */
    val salePointQrSuccess = GoogleAnalyticsEvent.Builder("punto_de_venta_qr_exitoso", mutableMapOf())
        .setScreen("puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")
        .setFunnelStep("crear_punto_de_venta_qr_paso_4")

    /**
     * Its screen "punto_de_venta_qr_error_creacion" is the same string that salePointErrorLaterTap
     * and salePointErrorRetryTap pass as their name, which links this error outcome with the taps
     * on its screen. It sets no funnel step, so unlike salePointQrSuccess it is not one of the
     * numbered steps.
     */
    val salePointError = GoogleAnalyticsEvent.Builder("punto_de_venta_error", mutableMapOf())
        .setScreen("punto_de_venta_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    val branchSalePointQr  = Preconditions.eventBuilder(null, null, 3, null, "sucursal_punto_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")

    val branchNewQr = Preconditions.eventBuilder(null, null, 3, null, "sucursal_punto_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_qr_nuevo")

    val configureQrError = Preconditions.eventBuilder(null, null, 3, null, "configura_qr_error")
        .setSection("punto_venta_qr")
        .setDetails("configura_qr_error_nombre_repetido")
        .setMethod("crear_qr_nuevo")

    /**
     * This is the final step of the new-QR funnel, after newQrCreateTap (paso_1),
     * configureQrContinueTap (paso_2) and selectEstablishmentsNewQrCreateTap (paso_3). It shares
     * the screen string "puntos_de_venta_qr" with salePointQrSuccess and differs from it in event
     * name, method and funnel step.
     */
    val newQrSuccess = GoogleAnalyticsEvent.Builder("nuevo_qr_exitoso", mutableMapOf())
        .setScreen("puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_qr_nuevo")
        .setFunnelStep("crear_nuevo_qr_paso_4")

    /**
     * The screen "nuevo_qr_error_creacion" matches the name string of newQrErrorLaterTap and
     * newQrErrorRetryTap.
     */
    val newQrError = GoogleAnalyticsEvent.Builder("nuevo_qr_error", mutableMapOf())
        .setScreen("nuevo_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setMethod("crear_qr_nuevo")

    /**
     * The add-concept and charge-with-QR taps use "venta_qr_" details under the "asignar_monto_qr"
     * name. The retry and later taps of the error screen use "asignar_monto_qr_error_" details
     * under that same name.
     */
    val qrSaleAddConceptTap = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("venta_qr_tap_agregar_concepto")

    val qrSaleChargeWithQrTap = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("venta_qr_tap_cobrar_con_qr")

    val qrSaleRetryErrorTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("asignar_monto_qr_error_tap_reintenar")

    val qrSaleLaterErrorTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("asignar_monto_qr_error_tap_otro_momento")

    val qrSaleChangeBranchTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "asignar_monto_qr")
        .setSection("venta_qr")
        .setDetails("venta_qr_tap_cambiar_sucursal")

    /**
     * clickSelectField above uses the single details value "mis_qr_tap_campo" for a tap on either
     * field. This entry and myQrNameTap instead give the sale point tap and the QR name tap
     * separate details.
     */
    val myQrSalePointTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")
        .setDetails("mis_qr_tap_punto_venta")

    val myQrNameTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")
        .setDetails("mis_qr_tap_nombre_qr")

    /**
     * It is configured with the same factory, name string, section and details as
     * clickSelectButton. Changing one of the two leaves the other as it is.
     */
    val myQrSelectTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "mis_qr")
        .setSection("venta_qr")
        .setDetails("mis_qr_tap_seleccionar")

    val qrGeneratedNewChargeTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_nuevo_cobro")

    val qrGeneratedHistoryTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_historial")

    val qrGeneratedCancelChargeTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_cancelar_cobro")

    val qrGeneratedDeleteAcceptTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_eliminar_cobro_aceptar")

    val qrGeneratedDeleteCancelTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "qr_generado")
        .setSection("venta_qr")
        .setDetails("qr_generado_tap_eliminar_cobro_cancelar")

    val qrChargeCancelledUnderstoodTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "cobro_qr_cancelado_error")
        .setSection("venta_qr")
        .setDetails("cobro_qr_cancelado_error_tap_entendido")

    /**
     * This is the only entry in the venta_qr section that sets a funnel step,
     * "guia_qr_pantalla_5".
     */
    val qrGuideUnderstoodTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "guia_qr")
        .setSection("venta_qr")
        .setDetails("guia_qr_tap_entendido")
        .setFunnelStep("guia_qr_pantalla_5")

    /**
     * It opens the sale-point creation taps but sets no funnel step; the numbered steps begin at
     * identifySalePointQrContinueTap.
     */
    val salePointsQrCreateTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setMethod("crear_punto_venta")
        .setDetails("punto_de_venta_qr_tap_crear")

    /**
     * It passes "puntos_de_venta_qr" as its name, as salePointsQrCreateTap and
     * configureFirstQrContinueTap also do. Among these taps, only the details and funnel step tell
     * them apart.
     */
    val identifySalePointQrContinueTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setDetails("identifica_punto_de_venta_qr_tap_continuar")
        .setMethod("crear_punto_venta")
        .setFunnelStep("crear_punto_de_venta_qr_paso_1")

    val configureFirstQrContinueTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "puntos_de_venta_qr")
        .setSection("punto_venta_qr")
        .setDetails("configura_primer_qr_tap_continuar")
        .setMethod("crear_punto_venta")
        .setFunnelStep("crear_punto_de_venta_qr_paso_2")

    /**
     * It has the same name string and details as selectEstablishmentsNewQrCreateTap; the method
     * and funnel step are the only differences between the two flows' taps.
     */
    val selectEstablishmentsQrCreateTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "seleccion_establecimientos_qr")
        .setSection("punto_venta_qr")
        .setDetails("seleccion_establecimientos_qr_tap_crear")
        .setMethod("crear_punto_venta")
        .setFunnelStep("crear_punto_de_venta_qr_paso_3")

    val salePointErrorLaterTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "punto_de_venta_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setDetails("punto_de_venta_qr_error_creacion_tap_otro_momento")
        .setMethod("crear_punto_venta")

    val salePointErrorRetryTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "punto_de_venta_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setDetails("punto_de_venta_qr_error_creacion_tap_reintentar")
        .setMethod("crear_punto_venta")

    /**
     * The new-QR taps pass "sucursal_punto_de_venta_qr" as their name, the same string as
     * branchSalePointQr and branchNewQr, and they count their own funnel from paso_1.
     */
    val newQrCreateTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "sucursal_punto_de_venta_qr")
        .setSection("punto_venta_qr")
        .setDetails("nuevo_qr_tap_crear")
        .setMethod("crear_qr_nuevo")
        .setFunnelStep("crear_nuevo_qr_paso_1")

    val configureQrContinueTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "sucursal_punto_de_venta_qr")
        .setSection("punto_venta_qr")
        .setDetails("configura_qr_tap_continuar")
        .setMethod("crear_qr_nuevo")
        .setFunnelStep("crear_nuevo_qr_paso_2")

    val selectEstablishmentsNewQrCreateTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "seleccion_establecimientos_qr")
        .setSection("punto_venta_qr")
        .setDetails("seleccion_establecimientos_qr_tap_crear")
        .setMethod("crear_qr_nuevo")
        .setFunnelStep("crear_nuevo_qr_paso_3")

    /**
     * This entry and newQrErrorRetryTap use the same details strings as salePointErrorLaterTap and
     * salePointErrorRetryTap. Only the name string "nuevo_qr_error_creacion" and the method
     * "crear_qr_nuevo" separate them from the sale-point error taps.
     */
    val newQrErrorLaterTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "nuevo_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setDetails("punto_de_venta_qr_error_creacion_tap_otro_momento")
        .setMethod("crear_qr_nuevo")

    val newQrErrorRetryTap  = EventBuilderFactoryAlt.builder(null, null, 3, null, "nuevo_qr_error_creacion")
        .setSection("punto_venta_qr")
        .setDetails("punto_de_venta_qr_error_creacion_tap_reintentar")
        .setMethod("crear_qr_nuevo")
}

/** The event that a builder of [QrAnalyticsEvents] describes. */
fun GoogleAnalyticsEvent.Builder.toEvent(): GoogleAnalyticsEvent = build()

/** Same as [toEvent]. */
fun GoogleAnalyticsEvent.Builder.event(): GoogleAnalyticsEvent = build()

/** Same as [toEvent]. */
fun GoogleAnalyticsEvent.Builder.toAnalyticsEvent(): GoogleAnalyticsEvent = build()
