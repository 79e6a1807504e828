/*
 * Describes one movement record as Gson reads it from JSON, with each property bound to the
 * snake_case key named in its @SerializedName. Renaming a Kotlin property therefore keeps the
 * mapping, while changing an annotation string breaks it. An establishment object is nested
 * inside, and records arrive in the list held by UnifiedMovementsContentModel. Dates stay raw
 * strings, so no date format is checked here. Numeric fields use Double, Int or Long, and JSON
 * text that doesn't fit, such as letters for bankCode, makes the Gson parse fail rather than give
 * null.
 */
package unified.movements

import com.google.gson.annotations.SerializedName

/**
 * Only establishment lacks a default, so Kotlin callers must pass it. Every property is nullable,
 * and a key missing from the JSON leaves its value null. The rate-like values appliedTna and
 * tariffDiscountPercentage stay strings, while tariff is a Double.
 */
data class  UnifiedMovementModel (
    @SerializedName("establishment")
    val establishment: EstablishmentUnifiedMovementsModel?,
    @SerializedName("commerce_number")
    val commerceNumber: String? = null,
    @SerializedName("terminal")
    val terminal: String? = null,
    @SerializedName("transaction_amount")
    val transactionAmount: Double? = null,
    @SerializedName("applied_tna")
    val appliedTna: String?  = null,
    @SerializedName("transaction_id")
    val transactionId: String?  = null,
    @SerializedName("currency")
    val currency: String?  = null,
    @SerializedName("transaction_status")
    val transactionStatus: String?  = null,
    @SerializedName("movement_type")
    val movementType: String?  = null,
    @SerializedName("operation_code")
    val operationCode: String?  = null,
    @SerializedName("operation_description")
    val operationDescription: String?  = null,
    @SerializedName("presentation_date")
    val presentationDate: String?  = null,
    @SerializedName("transaction_date")
    val transactionDate: String?  = null,
    @SerializedName("payment_date")
    val paymentDate: String?  = null,
    @SerializedName("authorization_number")
    val authorizationNumber: String?  = null,
    @SerializedName("batch_id")
    val batchId: String?  = null,
    @SerializedName("payment_bill_id")
    val paymentBillId: String?  = null,
    @SerializedName("card_number")
    val cardNumber: String?  = null,
    @SerializedName("installments")
    val installments: String?  = null,
    @SerializedName("installment_number")
    val installmentNumber: Int? =null,
    @SerializedName("sale_method")
    val saleMethod: String? = null,
    @SerializedName("bank_code")
    val bankCode: Int? = null,
    @SerializedName("financial_cost")
    val financialCost: Double? = null,
    @SerializedName("tariff")
    val tariff: Double? = null,
    @SerializedName("tariff_discount_percentage")
    val tariffDiscountPercentage: String? = null,
    @SerializedName("iva_type")
    val ivaType: String? = null,
    @SerializedName("liquidation_number")
    val liquidationNumber: String? = null,
    @SerializedName("house_payer_code")
    val housePayerCode: String? = null,
    @SerializedName("bank_payer_code")
    val bankPayerCode: String? = null,
    @SerializedName("purchase_date")
    val purchaseDate: String? = null,
    @SerializedName("voucher_number")
    val voucherNumber: Long?=null,
    @SerializedName("acquirer")
    val acquirer: String? = null
    )
