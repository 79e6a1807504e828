package ec

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the `notificationsGroupEntity` table. The generated insert adapter reads the fields
 * directly, hence @JvmField.
 */
@Entity(tableName = "notificationsGroupEntity")
data class NotificationGroupEntity(
    @PrimaryKey @JvmField val notificationGroupId: Int,
    @JvmField val title: String?,
)
