package app.api.dashboard

import app.domain.result.ApiResult
import okhttp3.ResponseBody

/**
 * Contrato de solicitud y descarga de reportes de liquidaciones.
 */
interface ReportService {
    /**
     * The liquidation PDF: the file body paired with its name from the response headers.
     */
    suspend fun requestReport(cuit: String?, startDate: String?, endDate: String?): ApiResult<Pair<ResponseBody, String?>>
    /**
     * A movement's ticket, from its dates, terminal and merchant.
     */
    suspend fun downloadReport(cuit: String?, startDate: String?, endDate: String?, format: String?, reportId: String?): ApiResult<Pair<ResponseBody, String?>>
}
