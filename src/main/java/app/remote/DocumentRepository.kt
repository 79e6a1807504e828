package app.remote

import api2.MailApi
import app.core.result.Result2
import app.request2.ResendEmailBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import net.quavotia.toErrorModel
import network.ServiceLocator

class DocumentRepository : ItemLoader {

    val api: MailApi = ServiceLocator.getClient(isDebug = false).create(MailApi::class.java)

    override suspend fun fetchItem(name: String): Result2<ApiResponse<*>> {
        return try {
            // The call runs on the dispatcher given by Dispatchers.IO, so the caller's context is left as
            // it is.
            val response = withContext(Dispatchers.IO) {
                api.resendEmail(ResendEmailBody(name))
            }
            Result2.Success(response)
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }


}
