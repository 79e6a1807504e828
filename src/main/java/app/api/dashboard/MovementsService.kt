package app.api.dashboard

import com.melvalor.home.domain.entity.movements.MovementsContent
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import app.domain.result.ApiResult

/**
 * Contrato de acceso a los movimientos por cuenta y a su estado de paginación.
 */
interface MovementsService {
    // ── Paginación de GET movements ───────────────────────────────────────────────
    var startDate: Long
    /**
     * Together with startDate, bounds the date window used to page GET movements.
     */
    var endDate: Long
    /**
     * refreshTimestamp and movementsTimestamp record when a reload last happened, so callers can
     * decide whether to fetch again.
     */
    var refreshTimestamp: Long
    var movementsTimestamp: Long

    /**
     * Dates are passed as strings here, while the paging window fields above are Long values.
     */
    suspend fun getUnifiedMovements(
        page: Int, size: Int, id: String, from: String, to: String,
        type: String, subType: String,
    ): ApiResult<UnifiedMovementContentData>

    suspend fun getMovements(page: Int, size: Int, id: String, type: String): ApiResult<MovementsContent>

    /**
     * Clears the paging state so the next query starts again from the first page.
     */
    fun resetPaging(): Unit?

    fun isOnline(): Boolean?
}
