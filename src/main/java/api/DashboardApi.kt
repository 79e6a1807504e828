/*
 * Declares the dashboard's backend contract: flag checks, a token and per-period dashboard info
 * wrapped in ApiResult, settings, and updates to credentials, accounts, notifications, device
 * registration and the session. Every member suspends, so each call needs a coroutine.
 */
package api

import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import app.dashboard.models.DateInterval
import app.domain.result.ApiResult

interface DashboardApi {
    suspend fun hasPendingUpdates(): Boolean
    suspend fun isBiometricEnabled(): Boolean

    suspend fun fetchToken(): ApiResult<String>
    suspend fun fetchDashboardInfo(periodType: String): ApiResult<DashboardInfoData>
    /**
     * Several calls here return Any, so callers get no typed result and must cast it before
     * reading it.
     */
    suspend fun fetchSettings(): Any

    suspend fun saveCredentials(): Any
    suspend fun updateDashboard(): Any
    suspend fun updateAccount(accountId: String, enabled: Boolean): Any

    suspend fun markNotificationRead(notificationId: Int, targetScreen: String): Any
    suspend fun setNotificationsEnabled(enabled: Boolean)

    suspend fun registerDevice(deviceId: String, dateInterval: DateInterval, screenKey: String): Any
    suspend fun countFailedAttempts(type: String): Int
    suspend fun clearSession(): Any
}
