/*
 * Mixes two kinds of members. Suspend reads of summaries, shortcut items, dashboard info,
 * movements, the auth token and a filtered liquidation summary each return ApiResult. The
 * non-suspending accessors cover online state, per-id badge counts, a pending-update flag, the
 * movements load end and cache clearing. Those accessors return nullable types, including Unit? on
 * the setters, so callers must handle null.
 */
package app.api.dashboard

import app.dashboard.models.CarouselDashboardData
import app.dashboard.models.DateInterval
import app.dashboard.models.FinancialServicesData
import app.dashboard.models.LastLiquidationData
import app.dashboard.models.LastMovementsData
import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import app.domain.result.ApiResult

/**
 * Contrato de la lectura agregada del dashboard y de su estado local.
 */
interface DashboardService {
    // ── Dashboard info ────────────────────────────────────────────────────────────
    suspend fun getSummaries(): ApiResult<List<FinancialServicesData>>
    suspend fun getShortcutItems(): ApiResult<List<CarouselDashboardData>>
    /**
     * id and type together identify the dashboard to read.
     */
    suspend fun getDashboardInfo(id: String, type: String): ApiResult<DashboardInfoData>
    /**
     * noFilters is passed with the id to choose whether filters apply.
     */
    suspend fun getMovements(id: String, noFilters: Boolean): ApiResult<List<LastMovementsData>>

    // ── Auth ──────────────────────────────────────────────────────────────────────
    suspend fun getAuthToken(): ApiResult<String>

    // ── Settings / badge ──────────────────────────────────────────────────────────
    fun isOnline(): Boolean?
    fun setOnline(online: Boolean): Unit?
    fun getBadgeCount(id: String): Int?
    fun setBadgeCount(count: Int, id: String): Unit?
    fun hasPendingUpdate(): Boolean?

    fun closeMovementsLoadEnd(): Unit?
    fun clearCache(): Unit?

    // ── Lectura agregada con filtros ──────────────────────────────────────────────
    suspend fun getFilteredSummary(id: String, dateInterval: DateInterval, status: String): ApiResult<LastLiquidationData>
}
