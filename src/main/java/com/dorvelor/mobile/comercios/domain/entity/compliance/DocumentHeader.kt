/*
 * Holds one document's metadata: integer type code, id, MIME type, name and upload date as text.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

data class DocumentHeader (

    var codDocumentType: Int,
    var id: String,
    var mimeType: String,
    var name: String,
    var uploadDate: String

)
