/*
 * Carries an integer document type code, the content and the name, all as strings except the code.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentationInputDetail (

    var codDocumentType: Int,
    var content: String,
    var name: String
)
