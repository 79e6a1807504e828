package com.dorvelor.mobile.comercios.domain.entity.compliance

// Document detail
data class DocumentDetail(
    var codDocumentType: Int, var content: String?, var contentByte: List<String>,
    var cuit: String?, var id: String, var mimeType: String, var name: String,
    var uploadDate: String
)
