/*
 * Gson wrapper for a list of holidays, each kept as a string.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class HolidaysModel (
    @SerializedName("holidays") val holidays: List<String>
)
