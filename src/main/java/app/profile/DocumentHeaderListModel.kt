/*
 * Wraps the documents JSON array as a list of DocumentHeaderModel entries.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentHeaderListModel(
    @SerializedName("documents")
    var documents: List<DocumentHeaderModel>,
)
