package app.remote

import api2.MailApi
import app.core.result.Result2
import app.request2.ResendEmailBody
import km.p0_2
import kotlinx.coroutines.withContext
import mo.z_2
import net.quavotia.toErrorModel
import o6.ServiceLocator

class DocumentRepository : ItemLoader {

    val api: MailApi = ServiceLocator.getClient(isDebug = false).b(MailApi::class.java)

    override suspend fun fetchItem(name: String): Result2<z_2<*>> {
        return try {
            // The call runs on the dispatcher given by p0_2.b, so the caller's context is left as
            // it is.
            val response = withContext(p0_2.b) {
                api.resendEmail(ResendEmailBody(name))
            }
            Result2.Success(response)
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }


}
