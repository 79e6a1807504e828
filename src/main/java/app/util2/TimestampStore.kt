package app.util2

import androidx.lifecycle.q_2
import java.time.Instant

/**
 * getUpdatedAt returns null when no timestamp is held.
 */
interface TimestampStore: q_2 {
    fun getUpdatedAt(): Long?
    fun setUpdatedAt(timestamp: Instant)
    fun setCallback(callback: FilterHeaderCallback)
}
