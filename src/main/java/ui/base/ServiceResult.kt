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
}
