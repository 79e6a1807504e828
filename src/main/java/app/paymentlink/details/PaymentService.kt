package app.paymentlink.details

/**
 * Shared helper of the payment link details screen. Koin keeps one instance (di3 Modules'
 * singleton module) and hands it to every PaymentLinkDetailsViewModel; it holds no state.
 */
class PaymentService
