package payment.model

import ab.b_2

/**
 * Every field is nullable, so a key absent from the source data yields null rather than a failure;
 * callers must handle null for each one.
 */
data class TransactionDetail(
    /**
     * The authentication code to do a payment.
     */
    @b_2("authCode")
    val authCode: String?,

    /**
     * The bank identification number.
     */
    @b_2("bin")
    val bin: String?,

    /**
     * The credit card number that was used on the payment.
     */
    @b_2("cardNumber")
    val cardNumber: String?,

    @b_2("fullName")
    val fullName: String?,

    /**
     * The date in which the payment was made.
     */
    @b_2("paymentDate")
    val paymentDate: String?,

    /**
     * The date in which the payment was refunded.
     */
    @b_2("refundedDate")
    val refundedDate: String?,

    /**
     * The date in which the payment was rejected.
     */
    @b_2("rejectionDate")
    val rejectionDate: String?,

    /**
     * The description associated with the payment rejection.
     */
    @b_2("rejectionDescription")
    val rejectionDescription: String?
)
