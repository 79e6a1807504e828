/*
 * Immutable fee entry pairing a value with its installment plan.
 */
package app.fees

data class FeeData(
    val feeValue: Double,
    val installmentCode: InstallmentCode,
    val installmentName: String,
    val paymentDays: Int
)
