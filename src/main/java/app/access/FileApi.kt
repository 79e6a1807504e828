/*
 * Declares suspend file transfer calls, each returning a Result2 that holds a response body and a
 * file name, either possibly null.
 */
package app.access

import app.core.result.Result2
import okhttp3.ResponseBody

interface FileApi {
    suspend fun downloadFile(
        route: String?,
        partnerCode: String?,
        category: String?
    ): Result2<Pair<ResponseBody?, String?>>

    suspend fun uploadFile(
        enterpriseId: String?,
        category: String?,
        customerId: String?,
        file: String?,
        subject: String?
    ): Result2<Pair<ResponseBody?, String?>>
}
