/*
 * One page of movements as read by Gson, with page number, size and total counts; every field may
 * be null.
 */
package movements.api

import com.google.gson.annotations.SerializedName

class MovementPage(
    @SerializedName("content")
    val content: List<Movement>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total_elements")
    val totalElements: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?,
)
