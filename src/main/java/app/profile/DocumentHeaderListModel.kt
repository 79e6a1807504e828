package app.profile

import serialization.SerializedName

/**
 * The documents list is non-nullable, so the JSON must carry a "documents" array.
 */
data class DocumentHeaderListModel(
    @SerializedName("documents")
    var documents: List<DocumentHeaderModel>,
)
