/*
 * Implements DocumentApi by passing both report calls straight to a ReportService. The service's
 * ApiResult is returned unchanged, and no state is kept between calls.
 */
package app.repository

import api.DocumentApi
import app.api.dashboard.ReportService
import app.domain.result.ApiResult
import okhttp3.ResponseBody

internal class DownloadFileRepository(private val downloadFileDataSource: ReportService) : DocumentApi {
    override suspend fun validateDocument(
        key: String,
        date: String,
        establishmentId: String
    ): ApiResult<Pair<ResponseBody, String?>> {
        // The result pairs the raw response body with an optional string that the service supplies
        // alongside it.
        return downloadFileDataSource.requestReport(key, date, establishmentId)
    }

    override suspend fun submitComplianceForm(
        cuit: String,
        id: String,
        type: String,
        from: String,
        to: String
    ) = downloadFileDataSource.downloadReport(cuit, id, type, from, to)

}
