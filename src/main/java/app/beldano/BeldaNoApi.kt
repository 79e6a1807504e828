/*
 * Declares the suspending operations for reading a terminal's device detail, sending a body to get
 * its supplies, and listing devices, with each result wrapped in Result2 instead of thrown.
 */
package app.beldano

import app.paper.model.PaperDeviceModel
import app.core.result.Result2
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import paper2.BeldaNoBody

interface BeldaNoApi {
    suspend fun fetchDeviceDetail(terminalNumber: String): Result2<PaperDeviceDetailModel>

    suspend fun fetchSupplies(
        terminalNumber: String,
        body: BeldaNoBody
    ): Result2<PaperSupplies>

    suspend fun fetchDeviceList(): Result2<List<PaperDeviceModel>>
}
