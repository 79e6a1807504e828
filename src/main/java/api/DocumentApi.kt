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
    ): Any

    /**
     * A successful validation yields the downloaded file paired with a string.
     */
    suspend fun validateDocument(
        callbackStatus: String,
        payload: String,
        validChars: String
    ): ApiResult<Pair<ResponseBody, String?>>
}
