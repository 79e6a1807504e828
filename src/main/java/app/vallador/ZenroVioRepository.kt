/*
 * Turns DeviceRepository responses into the ApiResult values that ZenroVioSource expects. Both
 * methods call the device service, branch on Result2 Success or Error, cast the success value to
 * the expected model, and convert error models with toApiError. Fetching maps each establishment
 * item into domain data, filling null fields with empty strings or false. Sending converts a map
 * of flags into request bodies and succeeds only when the server reports executed changes.
 */
package app.vallador

import app.core.result.Result2
import app.device.repository.DeviceRepository
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import zenrovio.source.ZenroVioSource
import zenrovio.model.ZenroVioDataEstablishmentModelItem
import zenrovio.model.ZenroVioModel
import lorverio.ZenroVioBody
import oblano.ZenroVioData
import oblano.ZenroVioStatus
import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.ui2.orDefault
import app.domain.result.toApiError

internal class ZenroVioRepository(
    private val service: DeviceRepository,
) : ZenroVioSource {

    override suspend fun fetchZenroVioEstablishments():
            ApiResult<List<ZenroVioEstablishmentData>> {
        return when (val response = service.fetchDevices()) {
            is Result2.Success -> {
                // The output list keeps the order and length of the service's list, and an empty
                // list gives an empty success.
                ApiResult.Success(
                    (response.value as List<ZenroVioDataEstablishmentModelItem>).map { data ->
                        ZenroVioEstablishmentData(
                            establishmentId = data.establishmentId.orDefault { "" },
                            fantasyName     = data.fantasyName.orDefault { "" },
                            brand           = data.brand.orDefault { "" },
                            cuit            = data.cuit.orDefault { "" },
                            bank            = data.bank.orDefault { "" },
                            saleMethod      = data.saleMethod.orDefault { "" },
                            subscribed       = data.subscribed.orDefault { false },
                            // Any unrecognised status string maps to NONE
                            status           = when (data.status) {
                                "ACTIVE" ->
                                    ZenroVioStatus.ACTIVE
                                "IN_PROGRESS" ->
                                    ZenroVioStatus.IN_PROGRESS
                                else -> ZenroVioStatus.NONE
                            }
                        )
                    }
                )
            }
            is Result2.Error -> {
                // Service errors are passed on as a failure carrying the converted ApiError.
                ApiResult.Failure(response.errorModel.toApiError())
            }
        }

    }

    /**
     * Each map entry becomes one ZenroVioBody in insertion order, so {a=true, b=false} sends
     * [ZenroVioBody(a, true), ZenroVioBody(b, false)].
     */
    override suspend fun sendZenroVio(body: LinkedHashMap<String, Boolean>):
            ApiResult<ZenroVioData> {
        return when (val response = service.fetchDevicesByIds(
            body.entries.map { ZenroVioBody(it.key, it.value) }
        )) {
            is Result2.Success -> {
                val model = response.value as ZenroVioModel
                // A successful call that reports no executed changes is still a failure with a
                // default ApiError, so every Success here carries true.
                if (model.executedChanges) {
                    ApiResult.Success(ZenroVioData(model.executedChanges))
                } else ApiResult.Failure(ApiError())
            }
            is Result2.Error -> {
                ApiResult.Failure(response.errorModel.toApiError())
            }
            else -> ApiResult.Failure()
        }
    }
}
