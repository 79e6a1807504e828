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
    var integrator: String = "",
    /** The creation date as the created-QR list shows it ("Creado el ..."). */
    var createDate: String = "",
    /** The kind of list item: a QR (0) or the entry that creates one (1). */
    var typeSelector: Int = 0,
    /** The QR image's address, when there is one. */
    var imgUrl: String = "",
    /** The payment methods the QR accepts. */
    var paymentMethods: List<String> = emptyList(),
    /** The QR's id. */
    var qrId: String = ""
) : Serializable
