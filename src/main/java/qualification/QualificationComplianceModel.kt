package qualification

import com.google.gson.annotations.SerializedName

//Validacion de Cumplimiento
data class QualificationComplianceModel(
    @SerializedName("state_compliance")
    val stateCompliance: String?
)
