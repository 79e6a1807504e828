/*
 * Lifecycle-observing contract that stores a last-update Instant and reads it back as a nullable
 * Long.
 */
package app.util2

import androidx.lifecycle.LifecycleObserver
import java.time.Instant

interface TimestampStore: LifecycleObserver {
    fun getUpdatedAt(): Long?
    fun setUpdatedAt(timestamp: Instant?)
    fun setCallback(callback: (Boolean) -> Unit)
}
