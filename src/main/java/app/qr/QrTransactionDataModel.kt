/*
 * Describes one QR transaction as Gson reads or writes it, with card, payer, status detail and
 * terminal nested as objects under their own keys. Every property is a nullable var with a
 * default, so an instance can be built empty and filled in field by field.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * Scalars default to null, but card, payer, statusDetail and terminal default to fresh empty
 * objects. A transaction built in Kotlin without arguments therefore has those nested objects
 * present, not null. As a data class, equals, hashCode and copy cover all nineteen constructor
 * properties.
 */
data class QrTransactionDataModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("qr_id")
    var qrId: String? = null,
    @SerializedName("intention_id")
    var intentionId: String? = null,
    @SerializedName("transaction_id")
    var transactionId: String? = null,
    @SerializedName("transaction_date")
    var transactionDate: String? = null,
    @SerializedName("branch")
    var branch: String? = null,
    @SerializedName("checkout")
    var checkout: String? = null,
    @SerializedName("establishment_number")
    var establishmentNumber: String? = null,
    @SerializedName("payment_method_id")
    var paymentMethodId: Int? = null,
    @SerializedName("integrator")
    var integrator: String? = null,
    @SerializedName("cbu")
    var cbu: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("installments")
    var installments: Int? = null,
    @SerializedName("card")
    var card: CardDataModel? = CardDataModel(),
    @SerializedName("payer")
    var payer: PayerDataModel? = PayerDataModel(),
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("status_detail")
    var statusDetail: StatusDetailDataModel? = StatusDetailDataModel(),
    @SerializedName("terminal")
    var terminal: TerminalDataModel? = TerminalDataModel(),
    @SerializedName("refundable")
    var refundable: Boolean? = null
)
