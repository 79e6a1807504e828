package app.repository2

import app.data.local.NotificationEntity
import app.data.local.NotificationGroupEntity
import app.data.remote.ApiResult
import app.data.remote.ConfigStore
import app.data.remote.NotificationLocalDataSource
import app.data.remote.onSuccess
import app.domain.repository.NotificationRepository
import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData

class NotificationRepositoryImpl(private val notificationDataSource: ConfigStore,
                                 private val notificationLocalDataSource: NotificationLocalDataSource) : NotificationRepository {
    override suspend fun updateNotificationRead(notificationId: Int, isRead: Boolean) {
        notificationLocalDataSource.updateNotificationRead(notificationId, isRead)
    }

    override suspend fun getNotificationStatus(id: Int): ApiResult<Boolean> {
        return notificationDataSource.getNotificationStatus(id)
    }

    override suspend fun saveNotifications(notifications: List<NotificationGroupData>) {
        // The fetched local notifications are not used here; the call only runs before any save.
        notificationLocalDataSource.fetchLocalNotifications()

        // The list index becomes the group id, so group 0 is the first element; each notification
        // stores that same index to link to its group.
        notifications.forEachIndexed { index, data ->
            val notificationGroupEntity = NotificationGroupEntity(index, data.description)
            val notificationEntitys = data.notifications.map { NotificationEntity(it.internalCode, index, it.date, it.message, it.title, it.url, it.typeId, it.typeDescription, it.isRead)}
            notificationLocalDataSource.saveNotifications(notificationGroupEntity, notificationEntitys)
        }
    }

    /**
     * The remote result is returned unchanged; on success a non-null payload's group list is saved
     * locally first, and the Boolean in the pair is not stored.
     */
    override suspend fun fetchNotifications(): ApiResult<Pair<List<NotificationGroupData>, Boolean>> {
        val result = notificationDataSource.fetchNotifications()

        result.onSuccess {
            it?.let {
                saveNotifications(it.first)
            }
        }

        return result
    }
}
