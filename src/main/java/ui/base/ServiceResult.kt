package ui.base

import app.domain.result.ApiError

/**
 * The state of a service call, from initial through loading to success or an error carrying the
 * ApiError.
 */
interface ServiceResult {
	object Initial     : ServiceResult
	object Loading     : ServiceResult
	object Success     : ServiceResult
	data class ErrorServices(val error: ApiError) : ServiceResult
	/** A load that failed and left nothing to show (e.g. the dashboard without holidays). */
	data class ErrorEmpty(val error: ApiError) : ServiceResult
	data class Error(val error: ApiError) : ServiceResult
	/** A call that answered with nothing to show; error says why. */
	data class Empty(val error: ApiError) : ServiceResult
}
