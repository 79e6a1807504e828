package com.melvalor.core_app.domain.entity.disclaimer

import ab.b_2
import androidx.annotation.Keep

/**
 * Defaults of time -1 with an empty unit stand for a missing value.
 */
@Keep
data class Disclaimer(
    @b_2("hide")
    val hide: DisclaimerTime = DisclaimerTime(time = -1, unit = ""),
    @b_2("show")
    val show: DisclaimerTime = DisclaimerTime(time = -1, unit = ""),
)
