/*
 * Implements PaperRepository by passing each of its three calls straight to the
 * PaperSuppliesService and returning that service's ApiResult unchanged. Nothing is cached,
 * retried or converted here.
 */
package data.paper

import app.paper.PaperSuppliesService
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperSuppliesData
import app.domain.result.ApiResult
import paper3.PaperRepository

class BeldaNoRepository(val dataSource: PaperSuppliesService) : PaperRepository {
    override suspend fun fetchPaperDevice(id: String): ApiResult<PaperDeviceData> = dataSource.getPaperDevice(id)

    override suspend fun fetchPaperDevices(): ApiResult<List<PaperDeviceData>> = dataSource.getPaperDevices()

    /**
     * The three arguments reach the service in the same order they arrive.
     */
    override suspend fun fetchPaperSupplies(idPaperDevice: String, quantity: Int, operationId: String): ApiResult<PaperSuppliesData> = dataSource.getPaperSupplies(idPaperDevice, quantity, operationId)
}
