package app.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * Modelo que representa una opción de respuesta en una encuesta.
 * Puede contener texto, imagen o ambas, con versiones activa e inactiva.
 */
data class OptionModel(

    @SerializedName("id_option")
    val idOption: Int?,

    // Texto de la opción.
    @SerializedName("description")
    val description: String?,

    @SerializedName("rate")
    val rate: Int?,

    // URL de la imagen de la opción activa.
    @SerializedName("image_on_url")
    val imageOnUrl: String?,

    // URL de la imagen de la opción inactiva.
    @SerializedName("image_off_url")
    val imageOffUrl: String?,
)
