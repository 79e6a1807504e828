/*
 * Carries a single flag telling whether an installment plan is enabled.
 */
package com.melvalor.core_app.domain.entity.qualification

data class SelvaLinQualification(
    val enabledInstallmentPlan: Boolean
)
