/*
 * Describes one document by id, type code, MIME type, name and upload date, each bound by Gson to
 * its snake_case key.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentHeaderModel(
    @SerializedName("cod_document_type")
    var codDocumentType: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("mime_type")
    var mimeType: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("upload_date")
    var uploadDate: String,
)
