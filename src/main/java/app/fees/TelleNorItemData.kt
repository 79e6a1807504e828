/*
 * Plan item grouping its fees, validity range and subscription fee type.
 */
package app.fees

data class TelleNorItemData(
    val code: PlanType,
    val fees: List<FeeData>,
    val effectiveDateFrom: String,
    val name: String,
    val subscriptionFeeType: String,
    val effectiveDateTo: String
)
