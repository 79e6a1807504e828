/*
 * Holds one page of collaborator records as Gson decodes it, with the page's position, size and
 * the overall element and page totals.
 */
package collaborator.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a property null when its JSON key is absent.
 */
data class CollaboratorContentModel(

    @SerializedName("content")
    val collaboratorModelList: List<CollaboratorModel>?,

    @SerializedName("number")
    val number: Int?,

    @SerializedName("size")
    val size : Int?,

    @SerializedName("total_elements")
    val totalElements : Int?,

    @SerializedName("total_pages")
    val totalPages: Int?
)
