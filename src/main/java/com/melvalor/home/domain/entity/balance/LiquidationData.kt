package com.melvalor.home.domain.entity.balance

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Una liquidación de un establecimiento: logo de la marca, fecha en milisegundos e importes.
 */
@Keep
@Parcelize
data class LiquidationData(
    val brandLogoUri: String,
    val date: Long,
    val establishmentId: String,
    val grossTotal: Double,
    val netTotal: Double,
    val serviceCost: Double,
    val taxes: Double
) : Parcelable
