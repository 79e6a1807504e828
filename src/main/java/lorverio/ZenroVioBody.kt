/*
 * JSON body pairing an establishment id with a subscribed flag.
 */
package lorverio

import com.google.gson.annotations.SerializedName

data class ZenroVioBody(
    @SerializedName("establishment_id")
    var establishmentId: String,
    @SerializedName("subscribed")
    var subscribed: Boolean,
)
