package liquidation.model

import com.google.gson.annotations.SerializedName

/**
 * One page of welmenia, with the same paging fields as the balance page; all fields may be
 * null.
 */
data class LiquidationContentModel(
    @SerializedName("content")
    val liquidationList: List<LiquidationModel>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total_elements")
    val totalElements: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?,
)
