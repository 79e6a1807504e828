/*
 * Gives each compliance document or screen type a numeric code, with NONE set to 0.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceViewType(val code: Int) {
    NONE(0),
    DNI(101),
    OBLIGATED_PEOPLE(135),
    DESIGNATION_AUTHORITIES(106),
    DOCUMENT_CONSTITUTION(105),
}
