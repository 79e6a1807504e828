/*
 * Maps a paged JSON response with a content list of transactions beside its number, size,
 * totalElements and totalPages counts.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with no default.
 */
data class QrTransactionHistoryDataModel(
    @SerializedName("content")
    val content: List<QrTransactionDataModel>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("totalElements")
    val totalElements: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
)
