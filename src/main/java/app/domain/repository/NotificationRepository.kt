/*
 * Suspending contract for loading and saving notification groups, and for reading or updating one
 * notification's read state by its Int id.
 */
package app.domain.repository

import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData
import app.domain.result.ApiResult

interface NotificationRepository {
    suspend fun fetchNotifications(): ApiResult<Pair<List<NotificationGroupData>, Boolean>>
    suspend fun saveNotifications(notifications: List<NotificationGroupData>)
    suspend fun getNotificationStatus(id: Int): ApiResult<Boolean>
    suspend fun updateNotificationRead(id: Int, isRead: Boolean)
}
