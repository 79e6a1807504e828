/*
 * Tracks how far compliance documentation has been supplied, each stage with a text label.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceStateDocument(val states: String) {
    EMPTY("Empty"),
    DOCUMENTATION_INCOMPLETE("Documentation incomplete"),
    DOCUMENTATION_COMPLETE("Documentation complete")
}
