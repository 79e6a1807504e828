/*
 * Maps each member role to its two-letter code: MAIN to EO, SHAREHOLDER to MO.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceTypeMember(val type: String) {
    MAIN("EO"),
    SHAREHOLDER("MO")
}
