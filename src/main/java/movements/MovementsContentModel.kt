/*
 * Gson model of one page of movements, holding that page's content plus its paging numbers.
 */
package movements

import com.google.gson.annotations.SerializedName

/**
 * The content key maps to movements, and any field stays null when its key is absent.
 */
data class MovementsContentModel(
    @SerializedName("content") val movements: List<MovementsModel>?,
    @SerializedName("number") val number: Int?,
    @SerializedName("size") val size: Int?,
    @SerializedName("total_elements") val totalElements: Int?,
    @SerializedName("total_pages") val totalPages: Int?
)
