package app.domain.result

/**
 * Resultado tipado de una operación: éxito con datos o fallo con error.
 */
sealed class ApiResult<out T : Any> {
    /** Operación exitosa con datos */
    class Success<T : Any>(val data: T) : ApiResult<T>()

    /** Operación fallida con información de error */
    class Failure(
        val backendError: BackendErrorModel = BackendErrorModel(),
    ) : ApiResult<Nothing>()
}
