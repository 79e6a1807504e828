/*
 * Holds one row of a collaborator list as decoded by Gson, keyed by the snake_case JSON names in
 * each annotation.
 */
package collaborator.model

import com.google.gson.annotations.SerializedName

data class CollaboratorModel(
    @SerializedName("id")
    val collaboratorId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("establishment_quantity")
    val establishmentQuantity: Int?,

    @SerializedName("lastLogin")
    val lastLogin: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("role")
    val role: String?,

    @SerializedName("temporal_id")
    val temporalId: String?

)
