/*
 * Declares suspend fetches of movements for one MovementsBody, as a plain and as a unified model,
 * each wrapped in Result2.
 */
package app.access

import api.request.MovementsBody
import app.core.result.Result2
import movements.MovementsContentModel
import unified.movements.UnifiedMovementsContentModel

interface SyncApi {
    suspend fun fetchUi(body: MovementsBody): Result2<MovementsContentModel?>
    suspend fun fetchSync(body: MovementsBody): Result2<UnifiedMovementsContentModel?>
}
