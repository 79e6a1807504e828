package zaltalio

/**
 * Cuerpo (vacío) del pedido de anulación o devolución de un pago QR: el backend decide por el
 * estado del pago si lo anula (aún no liquidado) o lo devuelve.
 */
class CancelAndRefundZaltaLio
