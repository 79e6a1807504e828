package com.dorvelor.mobile.comercios.domain.entity.compliance

// Document header wrapper
data class Document(var document: DocumentHeader)
