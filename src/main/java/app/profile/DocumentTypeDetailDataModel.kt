/*
 * Pairs a numeric document type code with its description text.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentTypeDetailDataModel(
    @SerializedName("code")
    var code: Int,
    @SerializedName("description")
    var description: String,
)
