/*
 * Immutable holder for one financial service entry and its call-to-action.
 */
package app.dashboard.models

data class FinancialServicesData(
    val icon: String,
    val title: String,
    val description: String,
    val ctaName: String,
    val nextAction: String,
    val isExternalLink: Boolean
)
