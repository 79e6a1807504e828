/*
 * Fetches the collaborator list for a filter string, returned as an untyped ApiResponse inside
 * ApiResult.
 */
package app.data.remote

import app.domain.result.ApiResult
import network.ApiResponse

interface CollaboratorListRepository {
    suspend fun getCollaboratorList(filter: String): ApiResult<ApiResponse<*>>
}
