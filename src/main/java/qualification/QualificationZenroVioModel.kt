package qualification

import com.google.gson.annotations.SerializedName

//Validación de Anticipo de cobros
data class QualificationZenroVioModel(
    @SerializedName("offer")
    val stateZenroVio: Boolean?
)
