/*
 * Wraps a single DocumentHeaderModel under the JSON key document.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentModel(
    @SerializedName("document")
    var document: DocumentHeaderModel
)
