/*
 * Gson models of the nationalities catalog. Every field is nullable, so a missing JSON key leaves
 * it null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Nationalities catalog of the compliance forms.
 */
data class NationalityList(
    @SerializedName("nationalities") val nationalities: List<NationalityModel>?
)

data class NationalityModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?
)
