/*
 * Dashboard financial service entry; keyAction is -1 when no action key is given.
 */
package dashboard.financial

data class DashboardFinancialServices(
    val keyAction: Int = -1,
    val icon: String,
    val description: String,
    val action: String,
    val isExternalLink: Boolean
)
