/*
 * Holds one collaborator's full record decoded by Gson, including the list of establishments,
 * where the list-row model carries only a count of them.
 */
package collaborator.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its annotation, so the Kotlin names can change freely; the
 * annotated strings must match the payload.
 */
data class CollaboratorDetailModel(

    @SerializedName("id")
    val collaboratorId: String?,

    @SerializedName("full_name")
    val name: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("establishments")
    val establishments: List<String>?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("role")
    val role: String?,

    @SerializedName("permissions_type")
    val permissionsType: String?
)
