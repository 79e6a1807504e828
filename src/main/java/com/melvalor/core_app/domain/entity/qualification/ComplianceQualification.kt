/*
 * Wraps a qualification string; the isEnabled extension treats an empty value as disabled.
 */
package com.melvalor.core_app.domain.entity.qualification

data class ComplianceQualification(
    val qualification: String = ""
)
