/*
 * Holds one QR transaction record. Its fields default to null, except card, payer, statusDetail
 * and terminal, which start as default-constructed nested objects. Every field but bankName is a
 * var, so it can be filled in after construction.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrTransactionData(
    var id: Int? = null,
    var qrId: String? = null,
    var intentionId: String? = null,
    var transactionId: String? = null,
    var transactionDate: String? = null,
    var branch: String? = null,
    var checkout: String? = null,
    var establishmentNumber: String? = null,
    var paymentMethodId: Int? = null,
    var integrator: String? = null,
    var cbu: String? = null,
    val bankName: String? = null,
    var amount: Double? = null,
    var installments: Int? = null,
    var card: CardData? = CardData(),
    var payer: PayerData? = PayerData(),
    var status: String? = null,
    var statusDetail: StatusDetailData? = StatusDetailData(),
    var terminal: TerminalData? = TerminalData(),
    var refundable: Boolean? = null
)
