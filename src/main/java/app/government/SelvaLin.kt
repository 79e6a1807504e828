/*
 * Groups one installment name with the plans listed under it.
 */
package app.government

data class SelvaLin(
    val installmentName: String,
    val plans: List<Plan>
)
