/*
 * Carries one checkout entry as flat fields: name, whether its QR is the default, static QR id,
 * code, cbu, bank name and integrator.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable with no default, so any key missing from the JSON leaves that property
 * null.
 */
@Keep
data class CheckoutDataModel(
    @SerializedName("name")
    var name: String?,
    @SerializedName("qr_default")
    var qrDefault: Boolean?,
    @SerializedName("static_qr_id")
    var staticQrId: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("cbu")
    var cbu: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("integrator")
    var integrator: String?
)
