/*
 * Possible states of a payment transaction.
 */
package payment.status

/**
 * value is a plain constructor parameter, so it is not stored.
 */
enum class TransactionStatus(value: String) {
    EXPIRED("EXPIRED"),
    REFUNDED("REFUNDED"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    ANNULLED("ANNULLED"),
    PENDING("PENDING")
}
