package ec

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached qualification of one feature, keyed by [idKey] (QualificationKeys.key); [lastUpdate] is
 * the epoch millis of the remote answer it came from.
 */
@Entity(tableName = "qualifications")
data class StatusEntity(
    @PrimaryKey val idKey: String,
    val state: String,
    val isEnable: Boolean,
    val lastUpdate: Long,
)
