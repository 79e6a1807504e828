/*
 * Wraps a list of DocumentDetail entries in a single mutable field.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentList (
    var documents: List<DocumentDetail>
)
