/*
 * Checks a collaborator's status through ItemLoader and hands back the raw Retrofit Response. A
 * successful result counts only when the Response itself reports success. Otherwise, or on a
 * Result2.Error, the method returns a Failure.
 */
package app.catalog

import app.api.account.CollaboratorStatusService
import app.core.result.Result2
import app.remote.ItemLoader
import app.domain.result.ApiResult
import app.domain.result.toApiError
import retrofit2.Response

class ResponseRepository(
    val services: ItemLoader
) : CollaboratorStatusService {
    override suspend fun getStatus(
        collaboratorId: String
    ): ApiResult<out Response<*>> {
        return when (val x = services.fetchItem(
            name = collaboratorId
        )) {
            is Result2.Success -> {
                val response = x.value
                // isSuccessful is true only for HTTP codes 200 through 299. A 404, for example,
                // goes to the else branch.
                if ((response as Response<*>).isSuccessful) {
                    ApiResult.Success(response)
                } else {
                    // This Failure takes no arguments, so the HTTP code and error body are not
                    // passed on to the caller.
                    ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())

        }
    }
}
