/*
 * Holds one document for a request: its type code, its name and its content as a single string.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentInputDetailRequest(
    @SerializedName("cod_document_type")
    var codDocumentType: Int,
    @SerializedName("content")
    var content: String,
    @SerializedName("name")
    var name: String,
)
