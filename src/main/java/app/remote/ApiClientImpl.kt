/*
 * Sends compliance and personality requests through a ComplianceApi service created once per
 * instance from ServiceLocator, running each call on Dispatchers.IO. All three methods follow the
 * same pattern. A successful response is returned whole in Result2.Success, an unsuccessful one
 * becomes Result2.Error built from its parsed body, and any Exception is turned into an error
 * model.
 */
package app.remote

import api2.ComplianceApi
import app.core.result.Result2
import app.profile.ProfileDataSave
import network.ApiResponse
import net.quavotia.parseResponseBody
import net.quavotia.toErrorModel
import network.ServiceLocator
import personality.model.ComplianceProfileBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiClientImpl : RemoteGateway {
    /**
     * The service is built when the instance is constructed, so every call made through this
     * instance reuses the same client.
     */
    private val service = ServiceLocator.getClient(true).create(ComplianceApi::class.java)

    override suspend fun queryPage(body: ComplianceProfileBody): Result2<ApiResponse<ProfileDataSave>> {
        return try {
            withContext(Dispatchers.IO) {
                // The choice rests only on the nested personality id: a non-null id sends the body
                // to updatePersonality, and a null id sends it to createPersonality.
                val response = if (body.personality.id != null) {
                    service.updatePersonality(body)
                } else {
                    service.createPersonality(body)
                }
                // A failed HTTP status does not throw here; it is mapped to an error value, so the
                // catch below only sees thrown exceptions.
                if (response.isSuccessful()) {
                    Result2.Success(response)
                } else {
                    Result2.Error(response.parseResponseBody())
                }
            }
        } catch (e: Exception) {
            // The try encloses withContext, so anything thrown inside the IO block, including in
            // the error branch, is returned as an error instead of reaching the caller.
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun queryAll(): Result2<ApiResponse<out Any>> = try {
        withContext(Dispatchers.IO) {
                    val response = service.createCompliance()
                    if (response.isSuccessful()) {
                        Result2.Success(response)
                    } else {
                        Result2.Error(response.parseResponseBody())
                    }
                }
            } catch (e: Exception) {
                Result2.Error(e.toErrorModel())
            }

    override suspend fun queryByName(name: String): Result2<ApiResponse<out Any>> = try {
        withContext(Dispatchers.IO) {
            // The name is passed to deletePersonality unchanged.
            val response = service.deletePersonality(name)
            if (response.isSuccessful()) {
                Result2.Success(response)
            } else {
                Result2.Error(response.parseResponseBody())
            }
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }
}
