/*
 * Wraps the JSON data array as a list of DocumentTypeDetailDataModel entries.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentTypeResponseDataModel(
    @SerializedName("data")
    var data: List<DocumentTypeDetailDataModel>,
)
