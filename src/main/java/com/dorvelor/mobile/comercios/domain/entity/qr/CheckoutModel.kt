package com.dorvelor.mobile.comercios.domain.entity.qr

import java.io.Serializable

/**
 * Serializable, so it can travel in a Bundle; all fields default to empty values or false.
 */
data class CheckoutModel(
    var name: String = "",
    var qrDefault: Boolean = false,
    var staticQrId: String = "",
    var code: String = "",
    var bankName: String = "",
    var cbu: String = "",
    var integrator: String = ""
) : Serializable
