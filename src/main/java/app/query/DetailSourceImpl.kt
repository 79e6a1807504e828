/*
 * Implements DetailSource with a DetailService built from the ServiceLocator client and runs the
 * request on the IO dispatcher. Both outcomes come back as a Result2 value rather than as an
 * exception.
 */
package app.query

import app.account.password.ChangePasswordBody
import app.changepassword2.ChangePasswordModel
import app.core.result.Result2
import error.ErrorModel
import api.DetailService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import network.ServiceLocator

class DetailSourceImpl : DetailSource {

    private val detailService: DetailService = ServiceLocator.getClient(false)
        .create(DetailService::class.java)

    override suspend fun requestDetail(body: ChangePasswordBody): Result2< ChangePasswordModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = detailService.requestDetail(body)
                // A null response counts as failure and carries a default ErrorModel.
                if (response != null) Result2.Success(response)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            // Any Exception thrown inside withContext is mapped by toErrorModel into an error
            // result.
            Result2.Error(e.toErrorModel())
        }
    }
}
