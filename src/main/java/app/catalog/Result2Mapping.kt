package app.catalog

import app.core.result.Result2
import app.domain.result.ApiResult
import app.domain.result.toApiError

/**
 * Turns a remote [Result2] into an [ApiResult]: a success goes through [transform], an error keeps
 * its error model as the failure.
 */
internal inline fun <T, R> Result2<T>.whenSuccess(transform: (T) -> R): ApiResult<R> = when (this) {
    is Result2.Success -> ApiResult.Success(transform(value))
    is Result2.Error -> ApiResult.Failure(errorModel.toApiError())
}

/**
 * Replaces a failure with a success carrying [value].
 */
internal fun <T> ApiResult<T>.whenFailure(value: T): ApiResult<T> = when (this) {
    is ApiResult.Success -> this
    is ApiResult.Failure -> ApiResult.Success(value)
}
