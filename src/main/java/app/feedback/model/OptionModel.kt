package app.feedback.model

import ab.b_2

/**
 * Modelo que representa una opción de respuesta en una encuesta.
 * Puede contener texto, imagen o ambas, con versiones activa e inactiva.
 */
internal data class OptionModel(

    @b_2("id_option")
    val idOption: Int?,

    // Texto de la opción.
    @b_2("description")
    val description: String?,

    @b_2("rate")
    val rate: Int?,

    // URL de la imagen de la opción activa.
    @b_2("image_on_url")
    val imageOnUrl: String?,

    // URL de la imagen de la opción inactiva.
    @b_2("image_off_url")
    val imageOffUrl: String?,
)
