/*
 * Request body for adding a collaborator, with its JSON keys fixed by Gson @SerializedName.
 */
package app.request2

import com.google.gson.annotations.SerializedName

/**
 * password defaults to empty and isBigCommerce to false when omitted. The properties are var, so a
 * body can be changed after it is created.
 */
data class AddCollaboratorBody(
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String = "",
    @SerializedName("name")
    var name: String,
    @SerializedName("lastname")
    var lastName: String,
    @SerializedName("role")
    var role: String,
    @SerializedName("permission")
    var permission: String,
    @SerializedName("establishments")
    var establishments: List<String>,
    @SerializedName("isBigCommerce")
    var isBigCommerce: Boolean = false
)
