/*
 * Gson response model for a personality's address; each property reads the snake_case JSON key
 * named in its @SerializedName, and @Keep stops code shrinking from removing or renaming it.
 */
package com.dorvelor.mobile.comercios.data.remote.model.response.compliance.personalities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AddressData(
    @SerializedName("floor")
    var floor: String,
    @SerializedName("local_office")
    var localOffice: Int,
    @SerializedName("locality")
    var locality: String,
    @SerializedName("number")
    var number: String,
    @SerializedName("province")
    var province: String,
    @SerializedName("street")
    var street: String,
    @SerializedName("zip_code")
    var zipCode: Int
)
