package qualification

import ab.b_2

//Validación plan gobierno
data class QualificationSelvaLinModel(
    @b_2("enabled_installment_plan")
    val enabledInstallmentPlan: Boolean?,
    @b_2("total_establishments_enabled")
    val totalEstablishmentsEnabled: Int?
)
