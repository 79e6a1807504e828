/*
 * Carries a liquidation's net payment together with the detail items to display.
 */
package balance.state

import app.details.adapter.DetailItem
import ui.base.ServiceResult

sealed class LiquidationUiState : ServiceResult {
    data class SetItemsDashboardLiquidation(
        val netPayment: Double,
        val itemsList: List<DetailItem>
    ) : LiquidationUiState()
}
