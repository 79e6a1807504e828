/*
 * Wraps a list of DocumentHeader entries in a single mutable field.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentHeaderList (
    var list: List<DocumentHeader>
)
