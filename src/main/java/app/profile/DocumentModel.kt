package app.profile

import serialization.SerializedName

/**
 * Single-document response nested under "document", reusing the header fields.
 */
data class DocumentModel(
    @SerializedName("document")
    var document: DocumentHeaderModel
)
