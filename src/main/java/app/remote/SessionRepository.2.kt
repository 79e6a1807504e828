/*
 * Declares suspending collaborator operations that return Result2; WebRepository implements each
 * one with a single network call and turns thrown exceptions into Result2.Error.
 */
package app.remote

import app.core.result.Result2
import app.request2.AddCollaboratorBody
import app.request2.CollaboratorBody
import collaborator.model.CollaboratorContentModel
import collaborator.model.CollaboratorDetailModel
import network.ApiResponse

interface SessionRepository {

    suspend fun fetchProfile(id: String): Result2<ApiResponse<*>>

    /**
     * In WebRepository, true selects the invitation lookup instead of the detail lookup.
     */
    suspend fun fetchSession(id: String, acceptInvite: Boolean): Result2<CollaboratorDetailModel>

    suspend fun submitOrder(payload: CollaboratorBody): Result2<CollaboratorContentModel>

    suspend fun submitPayment(payload: AddCollaboratorBody): Result2<ApiResponse<*>>

}
