/*
 * Wraps the DocumentTypeDetail entries, each a code and description, under a field named data.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentType (

    var data: List<DocumentTypeDetail>
)
