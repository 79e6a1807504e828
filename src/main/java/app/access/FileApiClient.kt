/*
 * Implements FileApi over a ReceiptService created from the ServiceLocator client. Each call runs
 * its request on the IO dispatcher, then pairs the response body with the name
 * contentDispositionFileName reads from the response. Any thrown exception becomes Result2.Error
 * through toErrorModel.
 */
package app.access

import app.core.result.Result2
import app.remote.api.ReceiptService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.contentDispositionFileName
import net.quavotia.toErrorModel
import network.ServiceLocator
import okhttp3.ResponseBody

class FileApiClient : FileApi {
    /**
     * Built once per client instance, at construction, and shared by both calls.
     */
    private val api = ServiceLocator.provideClient(false).create(ReceiptService::class.java)

    override suspend fun downloadFile(
        route: String?,
        partnerCode: String?,
        category: String?
    ): Result2<Pair<ResponseBody?, String?>> =
        try {
            val file = withContext(Dispatchers.IO) { api.fetchWelmeniaPdf(route, partnerCode, category) }
            // A null body fails the non-null cast, and the catch then returns Result2.Error
            // instead of a Success without a body.
            Result2.Success((file.body() as ResponseBody) to file.contentDispositionFileName())
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }

    override suspend fun uploadFile(
        enterpriseId: String?,
        category: String?,
        customerId: String?,
        file: String?,
        subject: String?
    ): Result2<Pair<ResponseBody?, String?>> =
        try {
            val doc = withContext(Dispatchers.IO) {
                api.fetchLiveTicket(false, enterpriseId, category, customerId, file, subject)
            }

            Result2.Success((doc.body() as ResponseBody) to doc.contentDispositionFileName())
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
}
