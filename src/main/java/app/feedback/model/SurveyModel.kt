package app.feedback.model

import ab.b_2

/**
 * Modelo que representa una encuesta con una pregunta y un conjunto de opciones de respuesta.
 */
internal data class SurveyModel(

    @b_2("question")
    val question: String?,

    @b_2("description")
    val description: String?,

    @b_2("name")
    val name: String?,

    @b_2("id_question")
    val idQuestion: Int?,

    @b_2("id_type_question")
    val idTypeQuestion: Int?,

    // Lista de opciones disponibles para responder la pregunta.
    @b_2("options")
    val optionsList: List<OptionModel>?,
)
