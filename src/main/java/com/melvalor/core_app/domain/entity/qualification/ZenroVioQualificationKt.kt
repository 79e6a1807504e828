@file:JvmName("ZenroVioQualificationKt")

package com.melvalor.core_app.domain.entity.qualification

/**
 * Check if the user has early payment enabled from the [ZenroVioQualification] response.
 * Returns `true` if enabled, `false` if not, or `null` if the response is null.
 */
fun ZenroVioQualification?.isEnable(): Boolean? {
    // Gives null rather than false when the receiver is null, so callers can tell "unknown" apart
    // from "disabled".
    return this?.zenroVioQualification
}
