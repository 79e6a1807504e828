package app.domain.result

/**
 * Datos de error de una respuesta API.
 */
data class BackendErrorModel(
    val httpCode: Int = 0,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val errorDescription: String = "",
    val resultCode: Int = 0,
)
