/*
 * Declares suspending lookups for paper devices and supplies. Each one wraps its result, which may
 * be null, in an ApiResult.
 */
package paper3

import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperSuppliesData
import app.domain.result.ApiResult

/**
 * The single-device and supplies lookups take a String id, and the supplies lookup also takes a
 * page number and a filter string.
 */
interface PaperRepository {
    suspend fun fetchPaperDevices(): ApiResult<List<PaperDeviceData>?>
    suspend fun fetchPaperDevice(id: String): ApiResult<PaperDeviceData?>
    suspend fun fetchPaperSupplies(id: String, page: Int, filter: String): ApiResult<PaperSuppliesData?>
}
