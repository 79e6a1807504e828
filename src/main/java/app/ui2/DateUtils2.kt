package app.ui2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

private val esLocale = Locale("es", "ES")
private val zoneUtc : ZoneId = ZoneId.of("Etc/UTC")

fun String.toTitleCase(): String {
    return split(" ").joinToString(" ") {
        // Each space-separated word is lowercased in Spanish, then its first letter is
        // capitalised.
        it.lowercase(esLocale).capitalize()
    }
}

fun String.parseShortDate(): Long {
    // Empty or "-" maps to 0L, which formatMillis turns back into an empty string.
    if (isEmpty() || this == "-") return 0L
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yy", esLocale)
    val parsedDate = LocalDate.parse(this, formatter)
    // Midnight is taken in UTC, the zone in which formatMillis reads millis, so the day is kept.
    return parsedDate.atStartOfDay(zoneUtc).toInstant().toEpochMilli()
}

fun String.parseMonthYear(firstDayOfMonth : Boolean): Long {
    // Missing input yields the current time rather than 0.
    if (isNullOrEmpty()|| this == "-") return Instant.now().toEpochMilli()

    val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", esLocale)
    // Input is a Spanish month name and year, e.g. "Marzo 2024" parses as "01 marzo 2024".
    val parsedDate = LocalDate.parse("01 ${lowercase(esLocale)}", formatter)
    val lastDayOfMonth = parsedDate.withDayOfMonth(parsedDate.month.length(parsedDate.isLeapYear))

    // For February 2024 this gives the 1st or the 29th.
    val date =if (firstDayOfMonth) {
        lastDayOfMonth.withDayOfMonth(1)
    } else {
        lastDayOfMonth.withDayOfMonth(lastDayOfMonth.month.length(lastDayOfMonth.isLeapYear))
    }
    return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun formatMillis(epochMillis: Long, format : String): String {
    if (epochMillis == 0L) return ""
    val localDate = Instant.ofEpochMilli(epochMillis)
        .atZone(zoneUtc)
        .toLocalDateTime()

    val dateFormat = DateTimeFormatter.ofPattern(format, esLocale)

    return localDate.format(dateFormat).toTitleCase()
}

fun String.formatEpochString(format:String, zoneId: ZoneId) : String{
    // Empty or "-" is returned as is; any other non-numeric text makes toLong throw.
    if (isEmpty() || this == "-") return this
    val localDate = Instant.ofEpochMilli(toLong())
        .atZone(zoneId)
        .toLocalDateTime()

    val dateFormat = DateTimeFormatter.ofPattern(format, esLocale)

    return localDate.format(dateFormat).toTitleCase()
}

fun formatUtcEpoch(epochDate:String, pattern : String) = epochDate.formatEpochString(pattern, zoneUtc)

/**
 * Static-style access to the date helpers of this file, as callers write it:
 * `DateUtils2.formatMillis(...)`, `DateUtils2.utcZone`.
 */
object DateUtils2 {
    /** UTC zone in which the epoch helpers format. */
    val utcZone: ZoneId = zoneUtc

    /** Device zone, the one parseMonthYear uses for midnight. */
    val zoneId: ZoneId = ZoneId.systemDefault()

    fun formatMillis(timeMillis: Long, dateFormat: String): String =
        app.ui2.formatMillis(timeMillis, dateFormat)

    fun formatUtcEpoch(epochDate: String, pattern: String): String =
        app.ui2.formatUtcEpoch(epochDate, pattern)

    /** Epoch millis, as a number or as text, formatted in UTC. */
    fun formatDate(epochMillis: Long, pattern: String): String = formatMillis(epochMillis, pattern)

    fun formatDate(epochDate: String, pattern: String): String = formatUtcEpoch(epochDate, pattern)

    fun parseShortDate(date: String): Long = date.parseShortDate()

    fun parseMonthYear(monthYear: String, firstDayOfMonth: Boolean): Long =
        monthYear.parseMonthYear(firstDayOfMonth)

    /**
     * Time elapsed since [epochMillis] in its largest whole unit among seconds, minutes and hours,
     * e.g. "5 min" with minutes = "min".
     */
    fun prettifyMillisTimeAgo(epochMillis: Long, seconds: String, minutes: String, hours: String): String {
        val elapsed = (System.currentTimeMillis() - epochMillis).coerceAtLeast(0L)
        return when {
            elapsed < TimeUnit.MINUTES.toMillis(1) -> "${TimeUnit.MILLISECONDS.toSeconds(elapsed)} $seconds"
            elapsed < TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(elapsed)} $minutes"
            else -> "${TimeUnit.MILLISECONDS.toHours(elapsed)} $hours"
        }
    }
}
