/*
 * Provides the collaborator list for a user by returning the untyped ApiResponse result of
 * CollaboratorStatusService.getStatus unchanged.
 */
package app.repository.impl

import app.api.account.CollaboratorStatusService
import app.data.remote.CollaboratorListRepository
import network.ApiResponse
import app.domain.result.ApiResult

class UserRepositoryImpl(
    private val dataSource: CollaboratorStatusService
) : CollaboratorListRepository {
    override suspend fun getCollaboratorList(userId: String): ApiResult<ApiResponse<*>> = dataSource.getStatus(userId)
}
