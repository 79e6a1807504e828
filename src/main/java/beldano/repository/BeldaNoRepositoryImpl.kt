/*
 * Converts BeldaNoApi responses into ApiResult values for PaperSuppliesService callers. Each
 * method calls one endpoint and branches on its Result2. A success payload is mapped to a domain
 * entity through the mapper extensions. A Result2.Error becomes ApiResult.Failure, carrying the
 * converted error model. The class keeps no state besides the injected API, so its methods have no
 * required call order.
 */
package beldano.repository

import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperSuppliesData
import app.domain.result.toApiError
import app.domain.result.ApiResult
import app.core.result.Result2
import app.beldano.BeldaNoApi
import app.paper.PaperSuppliesService
import app.device.mapper.toPaperDeviceData
import app.device.mapper.toPaperSuppliesData
import app.paper.model.PaperDeviceModel
import paper2.BeldaNoBody

class BeldaNoRepositoryImpl(
    private val beldaNoServices: BeldaNoApi,
) : PaperSuppliesService {
    override suspend fun getPaperDevices(): ApiResult<List<PaperDeviceData>> {
        // The when is used as an expression with no else branch, so the compiler requires the
        // Success and Error branches to cover every Result2 value.
        return when (val result = beldaNoServices.fetchDeviceList()) {
            is Result2.Success -> {
                // Each element is mapped in list order, so an empty device list still yields
                // Success with an empty list.
                val paperDevices = result.value as List<PaperDeviceModel>
                ApiResult.Success(paperDevices.map {
                    it.toPaperDeviceData()
                })
            }
            is Result2.Error -> ApiResult.Failure(
                error = result.errorModel.toApiError()
            )
        }
    }

    override suspend fun getPaperDevice(terminalNumber: String): ApiResult<PaperDeviceData> {
        // The terminalNumber is passed to the detail endpoint unchanged.
        return when (val result = beldaNoServices.fetchDeviceDetail(terminalNumber = terminalNumber)) {
            is Result2.Success -> {
                // The safe cast yields null when the payload is not a PaperDeviceDetailModel, so a
                // payload of another type ends in the same Failure as missing data.
                val paperDevice = (result.value as? PaperDeviceDetailModel)?.data
                // A response without device data is reported as a failure.
                if (paperDevice != null) {
                    ApiResult.Success(paperDevice.toPaperDeviceData())
                } else {
                    // This Failure is built without an error argument, unlike the Result2.Error
                    // branch.
                    ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(
                error = result.errorModel.toApiError()
            )
        }
    }

    override suspend fun getPaperSupplies(
        terminalNumber: String,
        rolls: Int,
        phoneNumber: String
    ): ApiResult<PaperSuppliesData> {
        // Rolls and phoneNumber travel in the request body, while terminalNumber is a separate
        // argument.
        return when (val result = beldaNoServices.fetchSupplies(
            terminalNumber = terminalNumber,
            body = BeldaNoBody(
                rolls = rolls,
                phoneNumber = phoneNumber
            )
        )) {
            is Result2.Success -> {
                // As in getPaperDevice, a payload of another type or a null data field both end in
                // an argument-less Failure.
                val paperSupplies = (result.value as? PaperSupplies)?.data
                // A response without supplies data is reported as a failure.
                if (paperSupplies != null) {
                    ApiResult.Success(paperSupplies.toPaperSuppliesData())
                } else {
                    ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(
                error = result.errorModel.toApiError()
            )
        }
    }
}
