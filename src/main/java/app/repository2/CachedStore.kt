/*
 * CommerceRepository backed by an HttpCache. Fetching commerces forwards straight to the cache and
 * returns its ApiResult unchanged.
 */
package app.repository2

import app.domain.repository.CommerceRepository
import app.domain.repository2.HttpCache
import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.renlarel.CommerceData

class CachedStore (
    private val commercesDataSource: HttpCache
) : CommerceRepository {


    override suspend fun fetchCommerces(): ApiResult<List<CommerceData>> =
        commercesDataSource.fetchCommerces()
}
