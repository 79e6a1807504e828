package data.remote

import api.tellenor.TelleNorApi
import app.core.result.Result2
import app.model.SelvaLinStatusModel
import app.model.TelleNorItemModel
import app.model.TelleNorModel
import error.ErrorModel
import tellenor.TelleNorBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import net.quavotia.toErrorModel
import network.ServiceLocator

/**
 * Implementación de fuente de datos remota para la obtención de planes desde la API.
 *
 * Esta clase se encarga de realizar llamadas de red al servicio remoto
 * y envuelve los datos obtenidos en un [Result2].
 *
 *
 * - Utiliza corrutinas y [Dispatchers.IO] para ejecutar llamadas de red en un hilo secundario.
 * - Emplea el [ServiceLocator] para crear y acceder al servicio remoto [TelleNorApi].
 *
 * Métodos:
 * - [loadCategories]: Obtiene la lista de planes desde la API remota.
 *
 *
 */
class RemoteDataSourceImpl : RemoteDataSource {
    /**
     * The service is built once per instance, when the object is constructed.
     */
    private val service = ServiceLocator.getInstance(false).create(TelleNorApi::class.java)

    /**
     * Retrieves the list of plans from the remote API.
     *
     * This method performs a network call to fetch the available plans.
     * If the operation is successful, it returns the list of plans encapsulated in [Result2.Success].
     * In case of failure, it returns [Result2.Error] containing the error details.
     *
     * @return [Result2] containing a [List] of [TelleNorItemModel] on success, or an error model on failure.
     */
    override suspend fun loadCategories(): Result2<List<TelleNorItemModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val plans = service.getPlans()
                // A null body makes this block yield null, which the elvis below turns into an
                // empty ErrorModel.
                plans?.let {
                    Result2.Success(it)
                }
            } ?: Result2.Error(ErrorModel())
        } catch (exception: Exception) {
            // Exceptions raised on the IO thread are rethrown here in the caller's context and
            // mapped to an ErrorModel.
            Result2.Error(exception.toErrorModel())
        }
    }

    /**
     * Sends the given values as a [TelleNorBody] to the remote API.
     *
     * @return A [Result2] containing a [TelleNorModel] on success, or an error wrapped in [Result2.Error] if the operation fails.
     */
    override suspend fun searchItems(
        contactName: String,
        email: String,
        phone: String,
        planName: String,
        countryCode: String
    ): Result2<TelleNorModel> {
        return try {
            withContext(Dispatchers.IO) {
                // The argument order must match the TelleNorBody constructor, since all
                // five values are plain strings.
                val body = TelleNorBody(contactName, email, phone, planName, countryCode)
                val plans = service.submitPlan(body)
                // As in loadCategories, a null response becomes Result2.Error(ErrorModel()) instead
                // of an exception.
                plans?.let {
                    Result2.Success(it)
                }
            } ?: Result2.Error(ErrorModel())
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }
    }

    override suspend fun fetchConfig(): Result2<SelvaLinStatusModel> {
        return try {
            withContext(Dispatchers.IO) {
                // The same null handling applies: a missing status yields an empty ErrorModel.
                val status = service.getPlansStatus()
                status?.let {
                    Result2.Success(it)
                }
            } ?: Result2.Error(ErrorModel())
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }
    }
    override suspend fun fetchProfile(): Result2<ApiResponse<*>> {
        return try {
            val response = withContext(Dispatchers.IO) {
                // There is no null check here, unlike the other calls, so whatever deletePlans
                // returns is wrapped as success.
                service.deletePlans()
            }
            // A success result only means no exception was thrown; the response's own status is
            // not inspected.
            Result2.Success(response)
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }
    }

}
