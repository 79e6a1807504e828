/*
 * Holds one payment intention as Gson maps it, using the snake_case JSON keys from each
 * annotation.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null val with no default, so Kotlin callers must supply all five.
 */
class QrIntentionDataModel2(
    @SerializedName("intention_id")
    val intentionId: String,
    @SerializedName("cuit")
    val cuit: String,
    @SerializedName("intention_date_time")
    val intentionDate: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String
)
