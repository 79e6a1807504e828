/*
 * Reads and writes collaborator data by forwarding each call to CollaboratorService and returning
 * its ApiResult unchanged; only updateCollaborator reshapes its input.
 */
package app.repository.impl

import app.api.account.CollaboratorService
import app.data.remote.CollaboratorRepository
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Collaborator
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorContent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import network.ApiResponse
import app.domain.result.ApiResult

class CollaboratorRepositoryImpl(
    private val dataSource: CollaboratorService
) : CollaboratorRepository {

    /**
     * The user id is sent to getCollaboratorStatus, and the untyped ApiResponse is returned for
     * the caller to interpret.
     */
    override suspend fun getCollaboratorPage(userId: String): ApiResult<ApiResponse<*>> =
        dataSource.getCollaboratorStatus(userId)

    override suspend fun getCollaboratorDetail(id: String, isCollaborator: Boolean): ApiResult<CollaboratorDetailData> {
        return dataSource.getCollaboratorDetail(id, isCollaborator)
    }

    /**
     * id and amount are passed straight to getCollaborators in the same order.
     */
    override suspend fun getCollaboratorContent(id: Int, amount: Int): ApiResult<CollaboratorContent> =
        dataSource.getCollaborators(id, amount)

    /**
     * The Collaborator is split into email, name, last name, establishments, role and permission,
     * which are sent in that order to createCollaborator. No other field of the request is sent.
     */
    override suspend fun updateCollaborator(collaboratorRequest: Collaborator): ApiResult<ApiResponse<*>> =
        dataSource.createCollaborator(
            collaboratorRequest.email,
            collaboratorRequest.name,
            collaboratorRequest.lastName,
            collaboratorRequest.establishments,
            collaboratorRequest.role,
            collaboratorRequest.permission
        )

}
