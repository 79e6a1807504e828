/*
 * Declares suspend fetches for a paged liquidation summary and a balance item, each wrapped in a
 * Result2 with a nullable payload.
 */
package app.access

import api.request.BalanceBody
import api.request.BalanceDetailsBody
import app.core.result.Result2
import liquidation.model.BalanceContentModel
import liquidation.model.LiquidationContentModel

interface PaymentApi {
    suspend fun fetchSummary(body: BalanceDetailsBody): Result2<LiquidationContentModel?>
    suspend fun fetchItem(body: BalanceBody): Result2<BalanceContentModel?>
}
