package app.profile

import serialization.SerializedName

/**
 * The type list sits under a "data" key and must be present.
 */
data class DocumentTypeResponseDataModel(
    @SerializedName("data")
    var data: List<DocumentTypeDetailDataModel>,
)
