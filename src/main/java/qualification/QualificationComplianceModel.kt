package qualification

import ab.b_2

//Validacion de Cumplimiento
data class QualificationComplianceModel(
    @b_2("state_compliance")
    val stateCompliance: String?
)
