@file:JvmName("ComplianceQualificationKt")

package com.melvalor.core_app.domain.entity.qualification

/**
 *  Check if the user has compliance, an empty qualification means they don't have it.
 */
fun ComplianceQualification?.isEnabled(): Boolean {
    // A null receiver or null qualification both give false, never null.
    return this?.qualification?.isNotEmpty() ?: false
}
