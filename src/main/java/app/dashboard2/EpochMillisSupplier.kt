/*
 * Reads the system clock anew on each call, returning milliseconds since the Unix epoch.
 */
package app.dashboard2

import java.time.Instant

class EpochMillisSupplier : () -> Long {
    override fun invoke(): Long {
        return Instant.now().toEpochMilli()
    }
    companion object { @JvmField val INSTANCE = EpochMillisSupplier() }
}
