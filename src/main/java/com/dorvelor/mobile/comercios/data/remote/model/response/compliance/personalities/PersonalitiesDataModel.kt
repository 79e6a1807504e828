/*
 * Top-level Gson model of the personalities response, mapping the personalities JSON array to a
 * list of PersonalityData.
 */
package com.dorvelor.mobile.comercios.data.remote.model.response.compliance.personalities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PersonalitiesDataModel(
    @SerializedName("personalities")
    var personalities: List<PersonalityData>
)
