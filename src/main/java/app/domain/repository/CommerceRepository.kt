package app.domain.repository

import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import app.domain.result.ApiResult

/**
 * Repository interface for Commerce-related operations
 */
interface CommerceRepository {
    
    /**
     * Fetches all available commerces/branches for the current user
     * @return ApiResult containing list of commerces or error
     */
    suspend fun fetchCommerces(): ApiResult<List<CommerceData>>
}
