package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the source data yields null rather than a failure;
 * callers must handle null for each one.
 */
data class TransactionDetail(
    /**
     * The authentication code to do a payment.
     */
    @SerializedName("authCode")
    val authCode: String?,

    /**
     * The bank identification number.
     */
    @SerializedName("bin")
    val bin: String?,

    /**
     * The credit card number that was used on the payment.
     */
    @SerializedName("cardNumber")
    val cardNumber: String?,

    @SerializedName("fullName")
    val fullName: String?,

    /**
     * The date in which the payment was made.
     */
    @SerializedName("paymentDate")
    val paymentDate: String?,

    /**
     * The date in which the payment was refunded.
     */
    @SerializedName("refundedDate")
    val refundedDate: String?,

    /**
     * The date in which the payment was rejected.
     */
    @SerializedName("rejectionDate")
    val rejectionDate: String?,

    /**
     * The description associated with the payment rejection.
     */
    @SerializedName("rejectionDescription")
    val rejectionDescription: String?
)
