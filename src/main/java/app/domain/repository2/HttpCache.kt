/*
 * Declares one suspending fetch of commerce data wrapped in an ApiResult.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.renlarel.CommerceData

interface HttpCache {
    suspend fun fetchCommerces(): ApiResult<List<CommerceData>>
}
