/*
 * Wraps one boolean flag, read through the nullable isEnable extension.
 */
package com.melvalor.core_app.domain.entity.qualification

data class ZenroVioQualification(
    val zenroVioQualification: Boolean
)
