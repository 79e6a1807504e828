/*
 * Gson body that serializes rolls as amount_of_paper and phoneNumber as phone.
 */
package paper2

import com.google.gson.annotations.SerializedName

data class BeldaNoBody(
    @SerializedName("amount_of_paper") val rolls: Int,
    @SerializedName("phone") val phoneNumber: String
)
