package app.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * Modelo que representa una encuesta con una pregunta y un conjunto de opciones de respuesta.
 */
data class SurveyModel(

    @SerializedName("question")
    val question: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("id_question")
    val idQuestion: Int?,

    @SerializedName("id_type_question")
    val idTypeQuestion: Int?,

    // Lista de opciones disponibles para responder la pregunta.
    @SerializedName("options")
    val optionsList: List<OptionModel>?,
)
