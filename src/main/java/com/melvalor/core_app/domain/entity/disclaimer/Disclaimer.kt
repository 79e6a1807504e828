/*
 * Hide and show timings mapped by Gson from keys "hide" and "show"; each defaults to time -1 with
 * an empty unit.
 */
package com.melvalor.core_app.domain.entity.disclaimer

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Disclaimer(
    @SerializedName("hide")
    val hide: DisclaimerTime = DisclaimerTime(time = -1, unit = ""),
    @SerializedName("show")
    val show: DisclaimerTime = DisclaimerTime(time = -1, unit = ""),
)
