package app.feedback.model

import ab.b_2

/**
 * Modelo de datos que representa el feedback del usuario.
 */
internal data class FeedbackModel(

    // Versión del feedback
    @b_2("version")
    val version: String?,

    @b_2("survey")
    val survey: SurveyModel?,
)
