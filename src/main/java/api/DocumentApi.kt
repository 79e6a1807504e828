package api

import okhttp3.ResponseBody
import app.domain.result.ApiResult

/**
 * Every parameter is a plain string, so any formatting or validation happens before these calls.
 */
interface DocumentApi {
    suspend fun submitComplianceForm(
        modelAdultComplianceInputName: String,
        clientId: String,
        docIdSuffix: String,
        digitalDocType: String,
        additionalMergedClientId: String
    ): ApiResult<Pair<ResponseBody, String?>>

    /**
     * The liquidation PDF of a period type (key), date and establishment: the downloaded file
     * paired with its name from the response headers.
     */
    suspend fun validateDocument(
        key: String,
        date: String,
        establishmentId: String
    ): ApiResult<Pair<ResponseBody, String?>>
}
