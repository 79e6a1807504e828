/*
 * Raw timing as a count plus a unit code, turned into a Duration.
 */
package com.melvalor.core_app.domain.entity.disclaimer

import androidx.annotation.Keep
import java.time.temporal.ChronoUnit

@Keep
data class DisclaimerTime(
    val time: Int,
    val unit: String
)

/**
 * Only "H" means hours; any other unit gives minutes, so time 5 with "X" becomes 5 MINUTES.
 */
fun DisclaimerTime.toDuration(): Duration =
    when (this.unit) {
        "H" -> Duration(this.time, ChronoUnit.HOURS)
        else -> Duration(this.time, ChronoUnit.MINUTES)
    }

/**
 * The same conversion called as a function, toDuration(time).
 */
@JvmName("durationOf")
fun toDuration(time: DisclaimerTime): Duration = time.toDuration()
