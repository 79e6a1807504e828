/*
 * Implements MovementsApi. The paging and sync queries go straight to a MovementsService. The
 * other methods manage two pairs of epoch-millisecond timestamps stored in that service, with -1L
 * meaning unset. nextRange reads the pair written by startTimer, cancelTimer and onResume.
 * currentRange reads the pair written by showLoading, resetTimer and hideLoading. isWithinWindow
 * uses a show/hide pair and its limits to decide visibility, and it runs a callback when the state
 * should change.
 */
package app.repository

import api.MovementsApi
import app.api.dashboard.MovementsService
import com.melvalor.core_app.domain.entity.disclaimer.Duration
import com.melvalor.home.domain.entity.movements.MovementsContent
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import app.domain.result.ApiResult
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class ShowTimeRepository(private val dataSource: MovementsService) :
    MovementsApi {

    private val zoneId = ZoneId.of("Etc/UTC")

    companion object {
    }

    override suspend fun fetchUnifiedMovements(
        page: Int,
        size: Int,
        dateQuery: String?,
        amountQuery: String?,
        movementsTypeQuery: String?,
        establishmentId: String?,
        qrQuery: String?
    ): ApiResult<UnifiedMovementContentData> {
        return dataSource.getUnifiedMovements(page, size, dateQuery, amountQuery, movementsTypeQuery, establishmentId, qrQuery)
    }

    override suspend fun fetchMovements(
        page: Int,
        pageSize: Int,
        establishmentsId: String?,
        establishmentCuit: String?
    ): ApiResult<MovementsContent> {
        return dataSource.getMovementsPage(page, pageSize, establishmentsId, establishmentCuit)
    }

    override suspend fun checkSessionActive(): Boolean {
        return dataSource.hasPendingSync()
    }

    override fun isWithinWindow(
        showTime: Long,
        showTimeLimit: Duration,
        hideTime: Long,
        hideTimeLimit: Duration,
        setTimeShow: () -> Unit,
        reset: () -> Unit
    ): Boolean {
        // The hide timestamp takes precedence: if it is set, elapsed time is measured from it
        // against hideTimeLimit; otherwise from showTime against showTimeLimit.
        val (
            limit: Int,
            chronoUnit: ChronoUnit,
            timeInit: ZonedDateTime,
        ) = if (hideTime == -1L) {
            if (showTime == -1L)
                // With neither timestamp set, the first call counts as shown and lets the caller
                // record a show time through setTimeShow.
                return true.also { setTimeShow() }

            val tTimeInit = ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(showTime), zoneId)

            Triple(showTimeLimit.time, showTimeLimit.chronoUnit, tTimeInit)

        } else {
            val tTimeInit = ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(hideTime), zoneId)

            Triple(hideTimeLimit.time, hideTimeLimit.chronoUnit, tTimeInit)
        }
        // Built the same way as the timestamps stored by startTimer and the other setters, so the
        // differences below compare like with like.
        val timeActual = LocalDateTime.now().atZone(zoneId)
        // While not hidden, it stays shown until the show limit has passed
        if (hideTime == -1L) {
            // between counts whole units and truncates. Any unit other than MINUTES is measured in
            // hours. With a limit of 30 minutes, 29m59s elapsed gives 29, so the result is true;
            // at 30m it gives 30, so the result is false.
            return when (chronoUnit) {
                ChronoUnit.MINUTES -> ChronoUnit.MINUTES.between(timeInit, timeActual) < limit
                else -> ChronoUnit.HOURS.between(timeInit, timeActual) < limit
            }
        }
        // After a hide, the result is true only once the limit is strictly exceeded, and reset
        // runs in that case. With a 2-hour limit, 2h59m gives 2, so the result is false; 3h gives
        // 3, so the result is true.
        return when (chronoUnit) {
            ChronoUnit.MINUTES -> {
                if (ChronoUnit.MINUTES.between(timeInit, timeActual) > limit)
                    true.also { reset() }
                else
                    false
            }

            else -> {
                if (ChronoUnit.HOURS.between(timeInit, timeActual) > limit)
                    true.also { reset() }
                else
                    false
            }
        }
    }

    /**
     * Returns the start date and refresh timestamp as a pair; either can be -1L after cancelTimer
     * or onResume.
     */
    override fun nextRange() = dataSource.getStartDate() to dataSource.getRefreshTimestamp()

    override fun startTimer() {
        val fechaActual =
            LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli()
        dataSource.setStartDate(fechaActual)
    }

    override fun showLoading() {
        // Clearing the end date first means currentRange reads a start with no end until
        // resetTimer runs.
        dataSource.setEndDate(-1L)
        dataSource.setMovementsTimestamp(LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli())
    }

    override fun resetTimer() {
        val timestamp = LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli()
        dataSource.setEndDate(timestamp)
    }

    override fun cancelTimer() {
        // Clears the start and records the time of cancelling, so nextRange then returns (-1L,
        // now).
        dataSource.setStartDate(-1L)
        val fechaActual = LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli()
        dataSource.setRefreshTimestamp(fechaActual)
    }

    override fun hideLoading() {
        dataSource.setMovementsTimestamp(-1L)
    }

    override suspend fun loadPreferences() {
        dataSource.resetPaging()
    }

    override fun onResume() {
        dataSource.setRefreshTimestamp(-1L)
    }

    /**
     * Returns the pair maintained by showLoading, resetTimer and hideLoading, each element being
     * -1L when unset.
     */
    override fun currentRange() = dataSource.getMovementsTimestamp() to dataSource.getEndDate()
}
