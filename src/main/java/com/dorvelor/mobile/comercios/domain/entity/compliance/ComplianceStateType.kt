/*
 * Whether the compliance submission was sent; NONE carries an empty label.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceStateType(val states: String) {
    NOT_SENT("Not sent"),
    SENT("Sent"),
    NONE("")
}
