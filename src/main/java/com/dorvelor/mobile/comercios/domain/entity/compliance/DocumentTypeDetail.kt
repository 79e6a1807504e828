/*
 * Pairs an integer type code with its description text; data-class equality compares both.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentTypeDetail (

    var code: Int,
    var description: String
)
