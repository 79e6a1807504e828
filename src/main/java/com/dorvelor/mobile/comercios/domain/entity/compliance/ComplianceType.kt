/*
 * Maps each person type to its two-letter code: HUMAN to PF, LEGAL to PJ.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceType(val type: String) {
    HUMAN("PF"),
    LEGAL("PJ")
}
