/*
 * Adds helpers to ApiResult. Each callback helper runs its action only for the matching case and
 * returns the same result, so calls can be chained. getSuccessValueOr and valueOrDefault return
 * the success data or a fallback. The suspending variants accept any ApiResult and pass failures
 * as a BackendErrorModel, while onFailure passes the raw ApiError.
 */
package app.domain.result

/**
 * Extensiones de conveniencia para [ApiResult].
 */
inline fun <T> ApiResult<*>.getSuccessValueOr(fallback: T): T = when (this) {
    is ApiResult.Success<*> -> (data as? T) ?: fallback
    else -> fallback
}

suspend fun <T> ApiResult<*>.onSuccessSuspend(action: suspend (T) -> Unit): ApiResult<*> {
    if (this is ApiResult.Success<*>) {
        action(data as T)
    }
    return this
}

suspend fun ApiResult<*>.onFailureSuspend(action: suspend (BackendErrorModel) -> Unit): ApiResult<*> {
    if (this is ApiResult.Failure) {
        action(backendError)
    }
    return this
}

inline fun <T : Any> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) action(data)
    return this
}

inline fun <T : Any> ApiResult<T>.onFailure(action: (ApiError) -> Unit): ApiResult<T> {
    if (this is ApiResult.Failure) action(error)
    return this
}

/**
 * Behaves exactly like onFailure under another name.
 */
inline fun <T : Any> ApiResult<T>.onError(action: (ApiError) -> Unit): ApiResult<T> = onFailure(action)

/**
 * The success value, or [default] when the result is a failure.
 */
fun <T> ApiResult<T>.valueOrDefault(default: T): T = if (this is ApiResult.Success) data else default
