/*
 * Implements ReportService over FileApi. Each method passes its arguments to one FileApi call and
 * converts the Result2 outcome into an ApiResult. A success holding a Pair passes through as a
 * body with an optional string. Any other success becomes a Failure with no detail, and an error
 * goes through toApiError.
 */
package app.balance.repository

import app.domain.result.ApiResult
import app.api.dashboard.ReportService
import app.core.result.Result2
import app.domain.result.toApiError
import okhttp3.ResponseBody
import app.access.FileApi

/**
 * Adapter that converts Result2<Pair<ResponseBody, String?>> to ApiResult<Pair<ResponseBody, String?>>.
 */
class ServiceResultAdapter(private val service: FileApi) : ReportService {
    override suspend fun requestReport(
        cuit: String?,
        startDate: String?,
        endDate: String?
    ): ApiResult<Pair<ResponseBody, String?>> {
        return when (val result = service.downloadFile(cuit, startDate, endDate)) {
            is Result2.Success -> {
                val value = result.value
                // Generic types are erased at runtime, so only the Pair shape is checked. A Pair
                // holding other element types would fail only where a component is used.
                if (value is Pair<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    ApiResult.Success(value as Pair<ResponseBody, String?>)
                } else {
                    ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
    }

    override suspend fun downloadReport(
        cuit: String?,
        startDate: String?,
        endDate: String?,
        format: String?,
        reportId: String?
    ): ApiResult<Pair<ResponseBody, String?>> {
        // Forwards all five optional arguments unchanged to uploadFile and handles the result
        // exactly as requestReport does.
        return when (val result = service.uploadFile(cuit, startDate, endDate, format, reportId)) {
            is Result2.Success -> {
                val value = result.value
                if (value is Pair<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    ApiResult.Success(value as Pair<ResponseBody, String?>)
                } else {
                    ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
    }
}
