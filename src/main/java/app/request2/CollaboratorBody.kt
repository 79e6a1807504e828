/*
 * Gson request body carrying a page number and a page size.
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class CollaboratorBody(
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int
)
