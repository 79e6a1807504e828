/*
 * Declares suspending session and collaborator operations. Each result is a Result2 with an
 * out-projected type, so callers can read the payload but cannot pass values into it.
 */
package app.remote

import app.core.result.Result2
import app.request2.AddCollaboratorBody
import app.request2.CollaboratorBody
import collaborator.model.CollaboratorContentModel
import collaborator.model.CollaboratorDetailModel
import network.ApiResponse

interface SessionRepository {
    suspend fun fetchSession(id: String, fullDetail: Boolean): Result2<out CollaboratorDetailModel?>
    suspend fun fetchProfile(code: String): Result2<out ApiResponse<*>>
    suspend fun submitPayment(request: AddCollaboratorBody): Result2<out CollaboratorContentModel?>
    suspend fun submitOrder(request: CollaboratorBody): Result2<out ApiResponse<*>>
}
