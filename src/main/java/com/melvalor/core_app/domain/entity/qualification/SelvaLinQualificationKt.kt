/*
 * Reads the installment-plan flag, giving null when the qualification itself is null.
 */
@file:JvmName("SelvaLinQualificationKt")

package com.melvalor.core_app.domain.entity.qualification

fun SelvaLinQualification?.isEnable(): Boolean? {
    return this?.enabledInstallmentPlan
}
