package app.beldano

import app.paper.model.PaperDeviceModel
import app.core.result.Result2
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import errors.toErrorModel
import network.ServiceLocator
import paper.PaperService
import paper2.BeldaNoBody
import threading.NavigationUtils

class BeldaNoApiImpl : BeldaNoApi {

    /**
     * Built once per instance from the locator; the false argument is passed as shown and its
     * meaning is not interpreted here.
     */
    private val remoteApi: PaperService =
        ServiceLocator.getInstance(false).create(PaperService::class.java)

    override suspend fun fetchDeviceDetail(terminalNumber: String): Result2<PaperDeviceDetailModel> {
        return try {
            NavigationUtils.runOn(Dispatchers.IO) {
                val model = remoteApi.getDeviceDetail(terminalNumber)
                // A null body becomes a default PaperDeviceDetailModel, so Success never carries
                // null.
                return@runOn Result2.Success(model ?: PaperDeviceDetailModel())
            }
        } catch (exc: Exception) {
            Result2.Error(exc.toErrorModel())
        }
    }

    override suspend fun fetchSupplies(
        terminalNumber: String,
        body: BeldaNoBody
    ): Result2<PaperSupplies> {
        return try {
            NavigationUtils.runOn(Dispatchers.IO) {
                // Despite the fetch name, this posts the body through reportIncident.
                val model = remoteApi.reportIncident(terminalNumber, body)
                return@runOn Result2.Success(model ?: PaperSupplies())
            }
        } catch (exc: Exception) {
            Result2.Error(exc.toErrorModel())
        }
    }

    override suspend fun fetchDeviceList(): Result2<List<PaperDeviceModel>> {
        return try {
            NavigationUtils.runOn(Dispatchers.IO) {
                val model = remoteApi.getPapers()
                val data = model?.data
                // More than 100 entries is reported as an error
                if (data != null && data.size > 100) {
                    return@runOn Result2.Error(ErrorModel())
                }
                // A null response or null data gives an empty list, not an error.
                return@runOn Result2.Success(data ?: emptyList())
            }
        } catch (exc: Exception) {
            Result2.Error(exc.toErrorModel())
        }
    }

    companion object
}
