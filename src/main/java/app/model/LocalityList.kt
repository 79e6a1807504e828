package app.model

import com.google.gson.annotations.SerializedName

/**
 * Localities of one province.
 */
data class LocalityList(
    @SerializedName("localities") val localities: List<String>?
)
