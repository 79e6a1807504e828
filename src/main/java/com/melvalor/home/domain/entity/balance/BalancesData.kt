package com.melvalor.home.domain.entity.balance

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Un balance (día o mes) del resumen de liquidaciones: fecha en milisegundos, totales y cantidad
 * de liquidaciones que lo forman.
 */
@Keep
@Parcelize
data class BalancesData(
    val date: Long,
    val totalNet: Double,
    val totalGross: Double,
    val totalFee: Double,
    val totalTaxes: Double,
    val totalCostService: Double,
    val welmeniaQuantity: Int
) : Parcelable
