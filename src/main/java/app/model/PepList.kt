/*
 * Gson models of the PEP category list; each field is nullable, so a missing key reads as null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Categories a politically exposed person (PEP) declaration can choose from.
 */
data class PepList(
    @SerializedName("pep_categories") val pepCategories: List<PepCategoryModel>?
)

data class PepCategoryModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
