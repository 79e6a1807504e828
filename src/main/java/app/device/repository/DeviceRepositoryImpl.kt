/*
 * Calls the remote ZenroVio API on the IO dispatcher and wraps each outcome in Result2. Any
 * exception thrown during the call is caught and turned into an Error through toErrorModel.
 */
package app.device.repository

import app.core.result.Result2
import lorverio.ZenroVioBody
import app.zenrovio.api.ZenroVioApi
import network.ServiceLocator
import zenrovio.model.ZenroVioDataEstablishmentModelItem
import zenrovio.model.ZenroVioModel
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel

class DeviceRepositoryImpl : DeviceRepository {

    /**
     * The API client is created once per repository instance, when the instance is constructed.
     */
    private val api = ServiceLocator.getInstance(false).create(ZenroVioApi::class.java)

    override suspend fun fetchDevices(): Result2<List<ZenroVioDataEstablishmentModelItem>> {
        return try {
            withContext(Dispatchers.IO) {
                val response = api.fetchEstablishments()
                // A null response becomes an Error carrying a default ErrorModel.
                if (response != null) Result2.Success(response) else Result2.Error(ErrorModel())
            }
        }
        catch (e: Exception)  {

            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchDevicesByIds(ids: List<ZenroVioBody>): Result2<ZenroVioModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = api.submitZenroVio(ids)
                // Unlike fetchDevices, the response is not null-checked and is returned directly
                // as Success.
                Result2.Success(response)
            }
        }
        catch (e: Exception) {

            Result2.Error(e.toErrorModel())
        }
    }
}
