/*
 * One page of QR payment history, in the form Gson reads from a paged JSON response.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * The content list holds the page's entries, while number, size, totalElements and totalPages
 * carry the paging counters; every field is nullable, so an absent key reads as null.
 */
data class QrOnlineHistoryModel(
    @SerializedName("content")
    val content: List<QrOnlineModel>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("totalElements")
    val totalElements: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
)
