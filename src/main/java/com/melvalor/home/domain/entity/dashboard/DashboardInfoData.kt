/*
 * Groups the last and next payments with a list of projected payment records.
 */
package com.melvalor.home.domain.entity.dashboard

import androidx.annotation.Keep

@Keep

data class DashboardInfoData(
    val lastPayment: DashboardData,
    val nextPayment: DashboardData,
    val projection: List<DashboardData>
)
