/*
 * Gson models of the provinces catalog; every field is nullable, so a missing JSON key leaves that
 * field null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Provinces catalog of the compliance forms.
 */
data class ProvinceList(
    @SerializedName("provinces") val provinces: List<ProvinceModel>?
)

data class ProvinceModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("label") val label: String?
)
