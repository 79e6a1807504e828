package com.melvalor.home.domain.entity.unifiedmovement

import androidx.annotation.Keep

/**
 * Una página de movimientos presentados (unificados): los movimientos y los datos de paginación
 * que devuelve el servicio, como [com.melvalor.home.domain.entity.movements.MovementsContent]
 * para los movimientos en línea.
 */
@Keep
data class UnifiedMovementContentData(
    val movements: List<UnifiedMovementData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
