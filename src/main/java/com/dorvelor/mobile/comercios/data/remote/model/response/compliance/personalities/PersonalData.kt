/*
 * Gson model for a personality's personal_data object; businessName, contractDate and
 * inscriptionDate are nullable with null defaults, and all dates stay unparsed strings, while the
 * remaining fields are non-null.
 */
package com.dorvelor.mobile.comercios.data.remote.model.response.compliance.personalities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PersonalData(
    @SerializedName("activity")
    var activity: String,
    @SerializedName("business_name")
    var businessName: String? = null,
    @SerializedName("contract_date")
    var contractDate: String? = null,
    @SerializedName("cuit")
    var cuit: String,
    @SerializedName("inscription_date")
    var inscriptionDate: String? = null,
    @SerializedName("inscription_number")
    var inscriptionNumber: Int,
    @SerializedName("obligate_subject")
    var obligateSubject: Boolean
)
