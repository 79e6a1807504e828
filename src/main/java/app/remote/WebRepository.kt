/*
 * Implements SessionRepository on top of a CollaboratorsApi client. Each method runs one API call
 * inside withContext, wraps the result in Result2.Success, and turns any Exception thrown there
 * into Result2.Error through toErrorModel.
 */
package app.remote

import api2.CollaboratorsApi
import app.core.result.Result2
import app.request2.AddCollaboratorBody
import app.request2.CollaboratorBody
import collaborator.model.CollaboratorContentModel
import collaborator.model.CollaboratorDetailModel
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import net.quavotia.toErrorModel
import network.ApiResponse
import network.ServiceLocator
import kotlinx.coroutines.withContext

class WebRepository : SessionRepository {

    /**
     * Created once per instance from ServiceLocator's client for false, and shared by every
     * method.
     */
    private val service = ServiceLocator.getClient(false).create(CollaboratorsApi::class.java)

    override suspend fun fetchProfile(id: String): Result2<ApiResponse<*>> {
        return try {
            // The network call runs on the Dispatchers.IO dispatcher, so callers may invoke this from any
            // coroutine context.
            withContext(Dispatchers.IO) {
                // The id goes to deleteCollaborator, and its ApiResponse is returned as the
                // success value.
                Result2.Success(service.deleteCollaborator(id))
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchSession(id: String, acceptInvite: Boolean): Result2<CollaboratorDetailModel> {
        return try {
            withContext(Dispatchers.IO) {
                // Both branches produce a CollaboratorDetailModel; the flag only chooses which
                // endpoint is queried.
                if (!acceptInvite)
                    Result2.Success(service.getCollaboratorDetail(id))
                else
                    Result2.Success(service.getCollaboratorInvitation(id))
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    override suspend fun submitOrder(payload: CollaboratorBody): Result2<CollaboratorContentModel> {
        return try {
            withContext(Dispatchers.IO) {
                // Only page and size are sent; a null response becomes an Error with a default
                // ErrorModel.
                service.getCollaborators(page = payload.page, size = payload.size)?.let {
                    Result2.Success(it)
                } ?: Result2.Error(ErrorModel())
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    override suspend fun submitPayment(payload: AddCollaboratorBody): Result2<ApiResponse<*>> {
        return try {
            withContext(Dispatchers.IO) {
                // The payload is sent unchanged.
                Result2.Success(service.addCollaborator(payload))
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

}
