/*
 * Gson-mapped page of balance records with its page number, page size and total counts; every
 * field may be absent from the response and so is nullable.
 */
package liquidation.model

import com.google.gson.annotations.SerializedName

data class BalanceContentModel(
    @SerializedName("content")
    val balanceModelList: List<BalanceModel>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total_elements")
    val totalElements: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?,
)
