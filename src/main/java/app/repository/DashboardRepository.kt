/*
 * Implements DashboardApi by passing every call on to the injected DashboardService and holds no
 * state of its own, so calls can be made in any order. It adds two things: the date range sent
 * with the dashboard fetch, and default values where the service returns null.
 */
package app.repository

import api.DashboardApi
import app.api.dashboard.DashboardService
import app.dashboard.models.DateInterval
import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import app.domain.result.ApiResult
import java.time.LocalDate

internal class DashboardRepository(
  private val dashboardDataSource: DashboardService,
) : DashboardApi {

  companion object {
  }

  override suspend fun fetchDashboardInfo(accountId: String): ApiResult<DashboardInfoData> {
    // Range from six days ago up to thirty days ahead
    val dateNow = LocalDate.now()
    // The date strings are ISO yyyy-MM-dd from LocalDate.toString. The range covers 37 calendar
    // days: 6 days back, today, and 30 days ahead. joinToString uses its default ", " separator,
    // so the service receives "range, <start>, <end>" as one string.
    val dateRange = mutableListOf("range", dateNow.minusDays(6).toString(), dateNow.plusDays(30).toString())
    return dashboardDataSource.getDashboardInfo(dateRange.joinToString(), accountId)
  }

  override suspend fun markNotificationRead(id: Int, accountId: String) {
    dashboardDataSource.setBadgeCount(id, accountId)
  }

  /**
   * A null count from the service becomes 0, so callers never have to handle null here.
   */
  override suspend fun countFailedAttempts(accountId: String) =
    dashboardDataSource.getBadgeCount(accountId) ?: 0

  /**
   * A null answer is treated as no pending update.
   */
  override suspend fun hasPendingUpdates() = dashboardDataSource.hasPendingUpdate() ?: false

  override suspend fun updateDashboard() =
    dashboardDataSource.getShortcutItems()

  override suspend fun updateAccount(accountId: String, enabled: Boolean) =
    dashboardDataSource.getMovements(accountId, enabled)

  override suspend fun fetchToken() = dashboardDataSource.getAuthToken()

  override suspend fun fetchSettings() {
    dashboardDataSource.closeMovementsLoadEnd()
  }

  override suspend fun setNotificationsEnabled(enabled: Boolean) {
    dashboardDataSource.setOnline(enabled)
  }

  override suspend fun registerDevice(
    id: String,
    interval: DateInterval,
    name: String,
  ) = dashboardDataSource.getFilteredSummary(id, interval, name)

  /**
   * As with hasPendingUpdates, a null from the service is read as false.
   */
  override suspend fun isBiometricEnabled() = dashboardDataSource.isOnline() ?: false

  override suspend fun clearSession() {
    dashboardDataSource.clearCache()
  }

  override suspend fun saveCredentials() =
    dashboardDataSource.getSummaries()
}
