/*
 * Tracks how complete the compliance data is, each stage with a label.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class ComplianceStateData(val states: String) {
    EMPTY ("Empty"),
    DATA_INCOMPLETE("Data Incomplete"),
    DATA_COMPLETE("Data Complete")
}
