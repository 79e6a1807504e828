/*
 * Daily, weekly and monthly interval choices, each paired with a lowercase string value.
 */
package app.dashboard.models

enum class DateInterval(val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly")
}
