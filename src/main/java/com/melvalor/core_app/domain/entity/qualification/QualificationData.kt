/*
 * Pairs a qualification key with its state text, enabled flag and last-update number.
 */
package com.melvalor.core_app.domain.entity.qualification

data class QualificationData(
    val idKey: QualificationKeys,
    val state: String = "",
    val isEnabled: Boolean,
    val lastUpdate: Long
)
