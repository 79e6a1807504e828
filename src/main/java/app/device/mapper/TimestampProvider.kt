package app.device.mapper

import java.time.Instant

/**
 * Returns the current time as epoch milliseconds in decimal string form.
 */
object TimestampProvider : () -> String {
    override fun invoke(): String = Instant.now().toEpochMilli().toString()
}
