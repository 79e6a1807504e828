/*
 * Declares the collaborator calls: a page by id, a detail by id, paged content and an update.
 * getCollaboratorPage and updateCollaborator yield an ApiResponse with a star-projected payload,
 * so callers must check its type themselves. Detail and content arrive as typed entities.
 */
package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Collaborator
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorContent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData

import app.domain.result.ApiResult
import network.ApiResponse

interface CollaboratorRepository {
    suspend fun getCollaboratorPage(id: String): ApiResult<ApiResponse<*>>
    suspend fun getCollaboratorDetail(id: String, currentUse: Boolean): ApiResult<CollaboratorDetailData>
    suspend fun getCollaboratorContent(page: Int, size: Int): ApiResult<CollaboratorContent>
    suspend fun updateCollaborator(collaborator: Collaborator): ApiResult<ApiResponse<*>>
}
