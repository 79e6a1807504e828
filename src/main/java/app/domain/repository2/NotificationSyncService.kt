/*
 * Declares suspending calls that change one notification setting, clear synced data, and sync a
 * notification group with a list.
 */
package app.domain.repository2

import ec.NotificationGroupEntity

interface NotificationSyncService {
    suspend fun updateNotificationSetting(notificationId: Int, enabled: Boolean)
    suspend fun clearSync()
    suspend fun syncData(entity: NotificationGroupEntity, notifications: ArrayList<*>)
}
