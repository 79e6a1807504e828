/*
 * Formats an epoch timestamp as local date-time text, using the fixed Buenos Aires zone and the
 * Spanish (Spain) locale. A null or zero timestamp gives an empty string.
 */
package app.dashboard2

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {

    val locale = Locale.Builder()
        .setLanguage("es")
        .setRegion("ES")
        .build()

    val zone: ZoneId = ZoneId.of("America/Argentina/Buenos_Aires")

    /**
     * For example, 1700000000 has ten digits and is read as seconds, while 1700000000000 has
     * thirteen digits and is read as milliseconds.
     */
    fun formatTimestamp(formatterPattern: String, epochTimestamp: Long?): String =
        if (epochTimestamp != null && epochTimestamp != 0L) {
            // More than ten digits is read as milliseconds, otherwise as seconds.
            val length = epochTimestamp.toString().length
            val instant = if (length > 10) Instant.ofEpochMilli(epochTimestamp)
            else Instant.ofEpochSecond(epochTimestamp)
            // LocalDateTime carries no zone, so a pattern that asks for zone or offset fields
            // cannot be formatted.
            instant.atZone(zone).toLocalDateTime()
                .format(DateTimeFormatter.ofPattern(formatterPattern, locale))
        } else ""
}
