package app.device.mapper

import java.time.Instant

/**
 * Returns the current time as epoch milliseconds in decimal string form.
 */
object TimestampProvider2 : () -> String {
    override fun invoke(): String = Instant.now().toEpochMilli().toString()
}
