package app.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * Modelo de datos que representa el feedback del usuario.
 */
data class FeedbackModel(

    // Versión del feedback
    @SerializedName("version")
    val version: String?,

    @SerializedName("survey")
    val survey: SurveyModel?,
)
