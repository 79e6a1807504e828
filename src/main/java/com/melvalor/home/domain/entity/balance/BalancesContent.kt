package com.melvalor.home.domain.entity.balance

import androidx.annotation.Keep

/**
 * Una página de balances con los datos de paginado del servidor.
 */
@Keep
data class BalancesContent(
    val balances: List<BalancesData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
