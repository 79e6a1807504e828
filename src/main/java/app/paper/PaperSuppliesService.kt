/*
 * Declares suspending lookups for paper devices: the full list, one device by id, and supplies for
 * a paper id, quantity and type, each wrapped in ApiResult.
 */
package app.paper

import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperSuppliesData
import app.domain.result.ApiResult

interface PaperSuppliesService {
    suspend fun getPaperDevices(): ApiResult<List<PaperDeviceData>>
    suspend fun getPaperDevice(id: String): ApiResult<PaperDeviceData>
    suspend fun getPaperSupplies(
        paperId: String,
        paperQuantity: Int,
        paperType: String,
    ): ApiResult<PaperSuppliesData>
}
