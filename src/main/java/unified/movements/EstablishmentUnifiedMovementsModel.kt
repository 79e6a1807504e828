/*
 * Holds establishment data nested in a movement; Gson binds each nullable property to its JSON
 * key.
 */
package unified.movements

import com.google.gson.annotations.SerializedName

data class EstablishmentUnifiedMovementsModel (
    @SerializedName("id")
    val id: String?,
    @SerializedName("cuit")
    val cuit: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("fantasy_name")
    val fantasyName: String?
    )
