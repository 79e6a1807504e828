package qualification

import com.google.gson.annotations.SerializedName

//Validación de QR
data class QualificationQrDataModel(
    @SerializedName("qualified")
    val qualified: Boolean?
)
