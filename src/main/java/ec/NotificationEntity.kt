package ec

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the `notifications` table; [notificationGroupId] links it to its group and [timeStamp]
 * is when it was stored. The generated insert adapter reads the fields directly, hence @JvmField.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey @JvmField val internalCode: Int,
    @JvmField val notificationGroupId: Int,
    @JvmField val date: String?,
    @JvmField val message: String?,
    @JvmField val title: String?,
    @JvmField val url: String?,
    @JvmField val typeId: Int,
    @JvmField val typeDescription: String?,
    @JvmField val isRead: Boolean,
    @JvmField val timeStamp: Long = System.currentTimeMillis(),
)
