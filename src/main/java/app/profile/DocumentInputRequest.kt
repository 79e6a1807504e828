/*
 * Nests a DocumentInputDetailRequest under the JSON key document.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DocumentInputRequest(
    @SerializedName("document")
    var documentInput: DocumentInputDetailRequest,
)
