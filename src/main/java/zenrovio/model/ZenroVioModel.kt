/*
 * Gson model carrying one executedChanges flag, which defaults to false.
 */
package zenrovio.model

import com.google.gson.annotations.SerializedName

data class ZenroVioModel(
    @SerializedName("executedChanges") var executedChanges: Boolean = false

)
