package app.request2

import serialization.SerializedName

/**
 * Paging parameters for a collaborator listing request.
 */
data class CollaboratorBody(
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int
)
