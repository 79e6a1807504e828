/*
 * Carries personal and business details as nullable properties that Gson binds to snake_case keys,
 * with the address nested as an AddressModel under the key address.
 */
package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Dates stay strings, inscriptionNumber is a Long and nationality is an Int; the Boolean flags
 * obligateSubject and politicallyExposed are nullable, so null means the value was missing, not
 * false.
 */
data class PersonalDataModel(
    @SerializedName("activity")
    val activity: String?,
    @SerializedName("birth_date")
    val birthDate: String?,
    @SerializedName("business_name")
    val businessName: String?,
    @SerializedName("category")
    val category: Int?,
    @SerializedName("contract_date")
    val contractDate: String?,
    @SerializedName("cuit")
    val cuit: String?,
    @SerializedName("id_type_pep_category")
    val idTypePepCategory: Int?,
    @SerializedName("inscription_date")
    val inscriptionDate: String?,
    @SerializedName("inscription_number")
    val inscriptionNumber: Long?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nationality")
    val nationality: Int?,
    @SerializedName("obligate_subject")
    val obligateSubject: Boolean?,
    @SerializedName("percentage")
    val percentage: Int?,
    @SerializedName("politically_exposed")
    val politicallyExposed: Boolean?,
    @SerializedName("profession")
    val profession: String?,
    @SerializedName("marital_status")
    val maritalStatus: String?,
    @SerializedName("address")
    val addressInfo: AddressModel?
)
