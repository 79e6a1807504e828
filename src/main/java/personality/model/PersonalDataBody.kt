package personality.model

import ab.b_2

/**
 * Every field is nullable and defaults to null, so a body can carry only the fields being set;
 * dates stay strings and categories are integer codes.
 */
data class PersonalDataBody(
    @b_2("activity")
    val activity: String? = null,

    @b_2("category")
    val category: Int? = null,

    @b_2("birth_date")
    val birthDate: String? = null,

    @b_2("nationality")
    val nationality: Int? = null,

    @b_2("contract_date")
    val contractDate: String? = null,

    @b_2("id_type_pep_category")
    val idTypePepCategory: Int? = null,

    @b_2("inscription_date")
    val inscriptionDate: String? = null,

    @b_2("inscription_number")
    val inscriptionNumber: Int? = null,

    @b_2("last_name")
    val lastName: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("business_name")
    val businessName: String? = null,

    @b_2("obligate_subject")
    val obligateSubject: Boolean? = null,

    @b_2("politically_exposed")
    val politicallyExposed: Boolean? = null,

    @b_2("percentage")
    val percentage: Int? = null,

    @b_2("cuit")
    val cuit: String? = null,

    @b_2("marital_status")
    val maritalStatus: String? = null,

    @b_2("profession")
    val profession: String? = null,
)
