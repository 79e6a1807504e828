package com.melvalor.home.domain.entity.balance

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Una página de liquidaciones (welmenia) con los datos de paginado del servidor.
 */
@Keep
@Parcelize
data class WelmeniaContent(
    val liquidationList: List<LiquidationData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Parcelable
