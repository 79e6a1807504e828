/*
 * Retrofit service for collaborators: a paged list, lookups by id, and add and delete calls. Add
 * and delete return a raw Response<*>, so a non-2xx status comes back as a value the caller must
 * check. The calls that return a model instead throw an HttpException on such a status.
 */
package api2

import collaborator.model.CollaboratorContentModel
import collaborator.model.CollaboratorDetailModel
import retrofit2.Response
import app.request2.AddCollaboratorBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CollaboratorsApi {

    @GET("api/bff-mobile-collaborator/private/collaborators")
    suspend fun getCollaborators(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): CollaboratorContentModel

    @GET("api/bff-mobile-collaborator/private/collaborators/{collaborator_id}")
    suspend fun getCollaboratorDetail(
        @Path("collaborator_id") collaboratorId: String
    ): CollaboratorDetailModel

    /**
     * Takes the same id and returns the same model as getCollaboratorDetail, but reads from the
     * invitations path.
     */
    @GET("api/bff-mobile-collaborator/private/collaborators/invitations/{collaborator_id}")
    suspend fun getCollaboratorInvitation(
        @Path("collaborator_id") collaboratorId: String
    ): CollaboratorDetailModel

    @POST("api/bff-mobile-collaborator/private/collaborators")
    suspend fun addCollaborator(
        @Body addCollaboratorBody: AddCollaboratorBody
    ): Response<*>

    @DELETE("api/bff-mobile-collaborator/private/collaborators/{collaborator_id}")
    suspend fun deleteCollaborator(
        @Path("collaborator_id") collaboratorId: String
    ): Response<*>
}
