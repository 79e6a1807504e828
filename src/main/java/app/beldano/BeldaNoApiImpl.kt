/*
 * Implements BeldaNoApi by calling PaperService on the IO dispatcher and wrapping each response in
 * Result2. All three methods follow one pattern: a null response becomes an empty default (a new
 * empty model or an empty list), and any Exception thrown during the call is turned into
 * Result2.Error through toErrorModel.
 */
package app.beldano

import app.paper.model.PaperDeviceModel
import app.core.result.Result2
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import net.quavotia.toErrorModel
import network.ServiceLocator
import paper.PaperService
import paper2.BeldaNoBody
import kotlinx.coroutines.withContext

class BeldaNoApiImpl : BeldaNoApi {

    /**
     * Created once when the class is constructed and shared by all three methods.
     */
    private val remoteApi: PaperService =
        ServiceLocator.getInstance(false).create(PaperService::class.java)

    override suspend fun fetchDeviceDetail(terminalNumber: String): Result2<PaperDeviceDetailModel> {
        return try {
            withContext(Dispatchers.IO) {
                val model = remoteApi.getDeviceDetail(terminalNumber)
                return@withContext Result2.Success(model ?: PaperDeviceDetailModel())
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
            withContext(Dispatchers.IO) {
                // Delegates to reportIncident, passing the terminal number and body unchanged.
                val model = remoteApi.reportIncident(terminalNumber, body)
                return@withContext Result2.Success(model ?: PaperSupplies())
            }
        } catch (exc: Exception) {
            Result2.Error(exc.toErrorModel())
        }
    }

    override suspend fun fetchDeviceList(): Result2<List<PaperDeviceModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val model = remoteApi.getPapers()
                val data = model?.data
                // More than 100 entries is reported as an error
                if (data != null && data.size > 100) {
                    // This empty ErrorModel carries no exception details, unlike the catch branch;
                    // for example, 101 items yields Error and 100 items yields Success.
                    return@withContext Result2.Error(ErrorModel())
                }
                return@withContext Result2.Success(data ?: emptyList())
            }
        } catch (exc: Exception) {
            Result2.Error(exc.toErrorModel())
        }
    }

    companion object
}
