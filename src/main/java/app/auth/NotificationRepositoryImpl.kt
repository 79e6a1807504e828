/*
 * Passes notification sync operations to NotificationDao without adding logic of its own.
 * clearSync clears every row first and then calls loadAll, ignoring what it returns. The setting
 * update and the batch sync pass their arguments through unchanged.
 */
package app.auth

import app.data.dao.NotificationDao
import app.domain.repository2.NotificationSyncService
import ec.NotificationGroupEntity
import java.time.ZoneId

class NotificationRepositoryImpl(private val notificationDao: NotificationDao) :
    NotificationSyncService {

    init {
        ZoneId.of("Etc/UTC")
    }

    override suspend fun clearSync() {
        notificationDao.clearAll()
        notificationDao.loadAll()
    }

    override suspend fun updateNotificationSetting(
        notificationId: Int,
        enabled: Boolean,
    ) {
        notificationDao.setFlag(notificationId, enabled)
    }

    override suspend fun syncData(
        entity: NotificationGroupEntity,
        notifications: ArrayList<*>,
    ) {
        // The group entity and its alerts go to the DAO together in one call.
        notificationDao.upsertBatch(group = entity, alerts = notifications)
    }
}
