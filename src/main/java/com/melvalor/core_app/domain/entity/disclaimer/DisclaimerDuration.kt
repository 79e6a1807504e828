/*
 * Wrapper around one Disclaimer, defaulting to both timings at -1.
 */
package com.melvalor.core_app.domain.entity.disclaimer

import androidx.annotation.Keep

@Keep
data class DisclaimerDuration(
    val disclaimer: Disclaimer = Disclaimer()
)
