/*
 * Wraps one page of movements: the content list plus page number, size and total counts, all
 * nullable.
 */
package unified.movements

import com.google.gson.annotations.SerializedName

data class UnifiedMovementsContentModel (
    @SerializedName("content")
    val unifiedMovementModels: List<UnifiedMovementModel>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("totalElements")
    val totalElements: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
)
