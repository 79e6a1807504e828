/*
 * Carries a refunded or cancelled QR payment intention as a Parcelable value.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundedAndCancelledQrData(
    val intentionId: String,
    val cuit: String,
    val intentionDate: String,
    val amount: Double,
    val currency: String
) : Parcelable
