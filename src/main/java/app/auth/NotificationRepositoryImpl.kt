package app.auth

import app.data.dao.NotificationDao
import entity.NotificationGroupEntity
import java.time.ZoneId
import repository.NotificationRepository

class NotificationRepositoryImpl(private val notificationDao: NotificationDao) :
    NotificationRepository {

    /**
     * The returned zone is discarded, so this only fails construction if "Etc/UTC" is not a known
     * zone ID.
     */
    init {
        ZoneId.of("Etc/UTC")
    }

    /**
     * Clears every stored notification first, then loads all, so the load runs after the clear.
     */
    override suspend fun purgeExpired() {
        notificationDao.clearAll()
        notificationDao.loadAll()
    }

    override suspend fun updateReadStatus(
        id: Int,
        isRead: Boolean,
    ) {
        notificationDao.setFlag(id, isRead)
    }

    /**
     * The group and its notifications are written together in one batch call.
     */
    override suspend fun insertNotifications(
        notificationGroup: NotificationGroupEntity,
        notifications: ArrayList<Any>,
    ) {
        notificationDao.upsertBatch(group = notificationGroup, alerts = notifications)
    }
}
