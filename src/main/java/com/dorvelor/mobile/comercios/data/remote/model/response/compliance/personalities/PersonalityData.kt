/*
 * Gson model for one entry of the personalities list, combining its id, cuit and type strings with
 * a nested PersonalData and an AddressData that, unlike the other fields, is nullable.
 */
package com.dorvelor.mobile.comercios.data.remote.model.response.compliance.personalities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PersonalityData(
    @SerializedName("address")
    var address: AddressData?,
    @SerializedName("cuit")
    var cuit: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("personal_data")
    var personalData: PersonalData,
    @SerializedName("type_member")
    var typeMember: String,
    @SerializedName("type_personality")
    var typePersonality: String
)
