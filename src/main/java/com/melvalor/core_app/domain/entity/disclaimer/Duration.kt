/*
 * A count paired with a ChronoUnit, as built by DisclaimerTime.toDuration.
 */
package com.melvalor.core_app.domain.entity.disclaimer

import androidx.annotation.Keep
import java.time.temporal.ChronoUnit

@Keep
data class Duration(
    val time: Int,
    val chronoUnit: ChronoUnit
)
