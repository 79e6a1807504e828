/*
 * Room access to notification groups and notifications: both inserts replace a row whose key
 * already exists, setFlag marks one notification read or unread, and loadAll and clearAll each
 * empty one table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ec.NotificationGroupEntity

/**
 * Notification groups and their notifications; implemented by [NotificationDaoImpl].
 */
@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroup(group: NotificationGroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(alerts: List<*>)

    /**
     * Writes the group and its notifications in one transaction; the body is [syncList].
     */
    @Transaction
    suspend fun upsertBatch(group: NotificationGroupEntity, alerts: ArrayList<*>)

    /**
     * Writes the group row first, then the whole list in one REPLACE insert; called outside a
     * transaction, a failure in the list insert leaves the group row already written.
     */
    suspend fun syncList(group: NotificationGroupEntity, alerts: List<*>) {
        insertGroup(group)
        updateList(alerts)
    }

    /**
     * Matches by internalCode; an unknown code updates no row and raises no error.
     */
    @Query("UPDATE notifications SET isRead = :isRead WHERE internalCode = :internalCode")
    suspend fun setFlag(internalCode: Int, isRead: Boolean)

    @Query("DELETE FROM notifications")
    suspend fun loadAll()

    @Query("DELETE FROM notificationsGroupEntity")
    suspend fun clearAll()
}
