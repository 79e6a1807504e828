package qualification

import com.google.gson.annotations.SerializedName

//Validación plan gobierno
data class QualificationSelvaLinModel(
    @SerializedName("enabled_installment_plan")
    val enabledInstallmentPlan: Boolean?,
    @SerializedName("total_establishments_enabled")
    val totalEstablishmentsEnabled: Int?
)
