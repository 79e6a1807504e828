/*
 * Gson model of personal data. Every field is nullable and defaults to null, so callers can build
 * it with named arguments and fill in only the fields they have. Under Gson's default settings,
 * null fields are left out of the written JSON, and keys missing from the read JSON stay null.
 */
package personality.model

import com.google.gson.annotations.SerializedName

data class PersonalDataBody(
    @SerializedName("activity")
    val activity: String? = null,

    @SerializedName("category")
    val category: Int? = null,

    @SerializedName("birth_date")
    val birthDate: String? = null,

    @SerializedName("nationality")
    val nationality: Int? = null,

    @SerializedName("contract_date")
    val contractDate: String? = null,

    @SerializedName("id_type_pep_category")
    val idTypePepCategory: Int? = null,

    @SerializedName("inscription_date")
    val inscriptionDate: String? = null,

    @SerializedName("inscription_number")
    val inscriptionNumber: Int? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("business_name")
    val businessName: String? = null,

    @SerializedName("obligate_subject")
    val obligateSubject: Boolean? = null,

    @SerializedName("politically_exposed")
    val politicallyExposed: Boolean? = null,

    @SerializedName("percentage")
    val percentage: Int? = null,

    @SerializedName("cuit")
    val cuit: String? = null,

    @SerializedName("marital_status")
    val maritalStatus: String? = null,

    @SerializedName("profession")
    val profession: String? = null,
)
