/*
 * Combines a session check, timer start, cancel and reset, a time-window test with show and hide
 * callbacks, current and next ranges as pairs of Long, loading toggles, and paged fetches of
 * movements and unified movements. Only checkSessionActive, loadPreferences and the two fetches
 * suspend; the rest are plain calls.
 */
package api

import com.melvalor.core_app.domain.entity.disclaimer.Duration
import com.melvalor.home.domain.entity.movements.MovementsContent
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import app.domain.result.ApiResult

interface MovementsApi {
    suspend fun checkSessionActive(): Boolean
    fun startTimer()
    fun cancelTimer()
    fun resetTimer()
    fun isWithinWindow(start: Long, windowDuration: Duration, end: Long, pollingInterval: Duration, referenceShow: () -> Unit, referenceHide: () -> Unit): Boolean

    fun currentRange(): Pair<Long, Long>
    fun nextRange(): Pair<Long, Long>
    fun onResume()
    suspend fun loadPreferences()

    fun showLoading()
    fun hideLoading()

    suspend fun fetchMovements(page: Int, pageSize: Int, establishmentsId: String?, establishmentCuit: String?): ApiResult<MovementsContent>
    /**
     * Each filter except page and size is nullable and may be passed as null.
     */
    suspend fun fetchUnifiedMovements(page: Int, size: Int, dateQuery: String?, amountQuery: String?, movementsTypeQuery: String?, establishmentId: String?, qrQuery: String?): ApiResult<UnifiedMovementContentData>
}
