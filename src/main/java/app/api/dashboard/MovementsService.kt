/*
 * Pairs two movement queries with paging state. Start and end dates and two timestamps are kept as
 * Long values behind matching setters and getters. The two suspend calls fetch either unified
 * movements or a plain movements page. resetPaging and hasPendingSync are plain synchronous calls.
 */
package app.api.dashboard

import com.melvalor.home.domain.entity.movements.MovementsContent
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import app.domain.result.ApiResult

/**
 * Contrato de acceso a los movimientos por cuenta y a su estado de paginación.
 */
interface MovementsService {
    // ── Paginación de GET movements ───────────────────────────────────────────────
    fun setStartDate(value: Long)
    fun getStartDate(): Long
    fun setEndDate(value: Long)
    fun getEndDate(): Long
    fun setRefreshTimestamp(timestamp: Long)
    fun getRefreshTimestamp(): Long
    fun setMovementsTimestamp(timestamp: Long)
    fun getMovementsTimestamp(): Long

    /**
     * Every filter is a nullable String, and isQrType is a String, not a Boolean.
     */
    suspend fun getUnifiedMovements(
        page: Int, size: Int, filterDate: String?, filterAmount: String?,
        filterType: String?, establishmentsId: String?, isQrType: String?,
    ): ApiResult<UnifiedMovementContentData>

    /**
     * Filters only by establishment id and CUIT, both optional.
     */
    suspend fun getMovementsPage(page: Int, size: Int, establishmentsId: String?, establishmentCuit: String?): ApiResult<MovementsContent>

    fun resetPaging()

    fun hasPendingSync(): Boolean
}
