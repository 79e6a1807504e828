/*
 * Retrofit service for the compliance flow. It covers the status and creation of a compliance
 * record; listing, download, upload and deletion of documents; and create, query, update and
 * delete of personalities. Personality create (POST) and update (PATCH) send the same body model
 * to the same path, and both return the saved profile wrapped in Response. Calls that return a
 * bare model throw an HttpException on a non-2xx status, while calls that return Response leave
 * the status check to the caller.
 */
package api2

import app.profile.ComplianceStatesModel
import app.profile.ComplianceProfileModel
import app.profile.DocumentHeaderListModel
import app.profile.DocumentInputRequest
import app.profile.DocumentModel
import app.profile.DocumentTypeResponseDataModel
import app.profile.ProfileDataSave
import personality.model.ComplianceProfileBody
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ComplianceApi {

    @GET("api/bff-mobile-compliance/private/compliances/status")
    suspend fun getComplianceStatus(): ComplianceStatesModel

    /**
     * Sends no request body and takes no parameters.
     */
    @POST("api/bff-mobile-compliance/private/compliances")
    suspend fun createCompliance(): Response<*>

    @GET("api/bff-mobile-compliance/private/documents")
    suspend fun getDocuments(): DocumentHeaderListModel

    /**
     * Returns the raw OkHttp body so the caller can read the file's bytes, and the caller must
     * close that ResponseBody after reading it.
     */
    @GET("api/bff-mobile-compliance/private/documents/{documentId}/content")
    suspend fun getDocumentContent(
        @Path("documentId") documentId: String
    ): Response<ResponseBody>

    @DELETE("api/bff-mobile-compliance/private/documents/{documentId}")
    suspend fun deleteDocument(
        @Path("documentId") documentId: String
    ): Response<*>

    /**
     * The type value fills a path segment, and Retrofit percent-encodes it because encoded is not
     * set.
     */
    @GET("api/bff-mobile-compliance/private/personalities/{type}/documents")
    suspend fun getPersonalityDocuments(
        @Path("type") type: String
    ): DocumentTypeResponseDataModel

    @POST("api/bff-mobile-compliance/private/documents")
    suspend fun uploadDocument(
        @Body document: DocumentInputRequest
    ): DocumentModel

    @POST("api/bff-mobile-compliance/private/personalities")
    suspend fun createPersonality(
        @Body body: ComplianceProfileBody
    ): Response<ProfileDataSave>

    /**
     * encoded = true sends these values as given without percent-encoding, so they must already be
     * URL-safe. A null value drops its parameter from the query.
     */
    @GET("api/bff-mobile-compliance/private/personalities")
    suspend fun getPersonalities(
        @Query(value = "id", encoded = true) id: Int?,
        @Query(value = "type_personality", encoded = true) typePersonality: String?,
        @Query(value = "type_member", encoded = true) typeMember: String?
    ): ComplianceProfileModel

    @PATCH("api/bff-mobile-compliance/private/personalities")
    suspend fun updatePersonality(
        @Body body: ComplianceProfileBody
    ): Response<ProfileDataSave>

    /**
     * The Boolean comes wrapped in Response, so a failed delete shows up through the status code
     * and a body that may be null.
     */
    @DELETE("api/bff-mobile-compliance/private/personalities/{personalityId}")
    suspend fun deletePersonality(
        @Path("personalityId") personalityId: String
    ): Response<Boolean>
}
