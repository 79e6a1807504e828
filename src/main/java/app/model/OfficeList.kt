/*
 * Gson models of the offices catalog; fields are nullable, so missing keys read as null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Offices catalog of the compliance forms.
 */
data class OfficeList(
    @SerializedName("offices") val offices: List<OfficeModel>?
)

data class OfficeModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
