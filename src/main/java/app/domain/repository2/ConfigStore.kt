/*
 * Declares suspending calls that fetch notification groups paired with a flag, and mark one
 * notification as read by its integer ID.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData

interface ConfigStore {
    suspend fun fetchNotificationGroups(): ApiResult<Pair<List<NotificationGroupData>, Boolean>>
    suspend fun markNotificationRead(notificationId: Int): ApiResult<Boolean>
}
