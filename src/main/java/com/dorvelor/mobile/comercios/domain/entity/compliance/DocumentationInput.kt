/*
 * Wraps one DocumentationInputDetail under a field named documentInput.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentationInput (

        var documentInput: DocumentationInputDetail
)
