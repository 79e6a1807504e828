/*
 * Success holds untyped data that callers must cast, and Error wraps an ApiError.
 */
package result

import app.domain.result.ApiError

/**
 * Outcome of a movements or establishments request.
 */
sealed class MovementsResult {

    data class Success(val data: Any?) : MovementsResult()

    data class Error(val error: ApiError) : MovementsResult()
}
