package app.domain.result

/**
 * Resultado tipado de una operación: éxito con datos o fallo con error.
 */
sealed class ApiResult<out T> {
    /** Operación exitosa con datos */
    class Success<T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    /** Operación fallida con información de error */
    class Failure(
        val error: ApiError = ApiError(),
    ) : ApiResult<Nothing>() {
        val backendError: BackendErrorModel
            get() = BackendErrorModel(
                httpCode = error.code,
                errorCode = error.errorCode.toIntOrNull() ?: 0,
                errorMessage = error.message,
                errorDescription = error.errorResponseMessage,
            )
    }
}
