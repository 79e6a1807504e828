/*
 * Gson-mapped payment record with nullable Double amounts and with date and status kept as raw
 * strings; the same shape serves last, next and projected payments.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its SerializedName, so renaming a property does not change
 * parsing.
 */
data class DashboardModel (
    @SerializedName("adjustmentAmount") val adjustmentAmount: Double?,
    @SerializedName("chargebackAmount") val chargeBackAmount: Double?,
    @SerializedName("date") val date: String?,
    @SerializedName("fee") val fee: Double?,
    @SerializedName("taxes") val taxes: Double?,
    @SerializedName("grossPayment") val grossPayment: Double?,
    @SerializedName("netPayment") val netPayment: Double?,
    @SerializedName("rejectionAmount") val rejectionAmount: Double?,
    @SerializedName("returnAmount") val returnAmount: Double?,
    @SerializedName("serviceCost") val serviceCost: Double?,
    @SerializedName("status") val status: String?
)
