/*
 * Flattens an ErrorModel into non-null fields: a missing HTTP code becomes 0, missing texts become
 * empty, and errorCode is stringified, so 1042 becomes "1042".
 */
package app.domain.result

import error.ErrorModel

/**
 * Error de una llamada tal como lo leen las pantallas: el estado HTTP, el código propio del backend
 * y sus textos.
 */
data class ApiError(
    val code: Int = 0,
    val message: String = "",
    val errorCode: String = "",
    val errorResponseMessage: String = "",
) {
    val statusCode: Int get() = code
}

fun ErrorModel.toApiError() = ApiError(
    code = httpCode ?: 0,
    message = error.orEmpty(),
    errorCode = errorCode?.toString().orEmpty(),
    errorResponseMessage = errorDescription.orEmpty(),
)
