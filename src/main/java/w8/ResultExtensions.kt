package w8

import app.core.result.Result2
import app.domain.result.ApiResult
import app.domain.result.toApiError

/**
 * Turns a service Result2 into an ApiResult: a success is mapped with [transform], an error
 * becomes a Failure carrying its ApiError, so the caller never sees an exception.
 */
inline fun <T, R> Result2<T>.orThrow(transform: (T) -> R): ApiResult<R> = when (this) {
    is Result2.Success -> ApiResult.Success(transform(value))
    is Result2.Error -> ApiResult.Failure(errorModel.toApiError())
}

/** A missing Int takes the default, 0 unless another is given. */
inline fun Int?.orDefaultInt(default: () -> Int = { 0 }): Int = this ?: default()

/** A missing Double takes the given default. */
inline fun Double?.orDefaultDouble(default: () -> Double): Double = this ?: default()

/** A missing String takes the given default. */
inline fun String?.orDefaultString(default: () -> String): String = this ?: default()
