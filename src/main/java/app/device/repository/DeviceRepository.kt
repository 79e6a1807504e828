package app.device.repository

import app.core.result.Result2
import lorverio.ZenroVioBody
import zenrovio.model.ZenroVioDataEstablishmentModelItem
import zenrovio.model.ZenroVioModel

interface DeviceRepository {

    suspend fun fetchDevices(): Result2<List<ZenroVioDataEstablishmentModelItem>>

    /**
     * The ids list is passed unchanged to submitZenroVio; the result is the early-payment
     * model for those ids.
     */
    suspend fun fetchDevicesByIds(ids: List<ZenroVioBody>): Result2<ZenroVioModel>

}
