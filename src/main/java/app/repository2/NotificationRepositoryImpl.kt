/*
 * Stores and reads notifications through a remote store and a local sync service. Fetching asks
 * the remote side for notification groups and, on success with a non-null payload, replaces the
 * local copy with them. Saving clears local data, then writes every group with its notifications.
 * Read status is asked remotely, while read updates go only to the local service.
 */
package app.repository2

import app.domain.repository2.ConfigStore
import app.domain.repository2.NotificationSyncService
import app.domain.result.ApiResult
import app.domain.result.onSuccess
import ec.NotificationEntity
import ec.NotificationGroupEntity
import app.domain.repository.NotificationRepository
import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData

class NotificationRepositoryImpl(private val notificationDataSource: ConfigStore,
                                 private val notificationLocalDataSource: NotificationSyncService) : NotificationRepository {
    override suspend fun updateNotificationRead(notificationId: Int, isRead: Boolean) {
        notificationLocalDataSource.updateNotificationSetting(notificationId, isRead)
    }

    override suspend fun getNotificationStatus(id: Int): ApiResult<Boolean> {
        return notificationDataSource.markNotificationRead(id)
    }

    override suspend fun saveNotifications(notifications: List<NotificationGroupData>) {
        // The stored notifications are cleared before any save.
        notificationLocalDataSource.clearSync()

        // Group ids are list positions (first group is 0), and each notification stores its
        // group's index, so ids are reassigned on every save.
        notifications.forEachIndexed { index, data ->
            val notificationGroupEntity = NotificationGroupEntity(index, data.description)
            val notificationEntitys = data.notifications.map { NotificationEntity(it.internalCode, index, it.date, it.message, it.title, it.url, it.typeId, it.typeDescription, it.isRead)}
            notificationLocalDataSource.syncData(notificationGroupEntity, ArrayList(notificationEntitys))
        }
    }

    override suspend fun fetchNotifications(): ApiResult<Pair<List<NotificationGroupData>, Boolean>> {
        val result = notificationDataSource.fetchNotificationGroups()

        // Only the pair's list is saved. The Boolean is not used here, and the original result is
        // returned whether or not saving ran.
        result.onSuccess {
            it?.let {
                saveNotifications(it.first)
            }
        }

        return result
    }
}
