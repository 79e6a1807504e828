/*
 * Government plan entry from a QR, holding quantity and plan type as strings.
 */
package app.qr

import com.google.gson.annotations.SerializedName

data class QrSelvaLinModel(
    @SerializedName("quantity")
    val quantity: String?,
    @SerializedName("plan_type")
    val planType: String?
)
