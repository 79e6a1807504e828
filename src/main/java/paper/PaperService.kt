package paper

import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import oo.a_2
import oo.f_2
import oo.o_2
import oo.s_2
import paper2.BeldaNoBody

/**
 * Suspending endpoints for terminal paper supplies; each must be called from a coroutine.
 */
interface PaperService {

    /**
     * Get the list of papers
     */
    @f_2("api/bff-mobile-v2/private/terminals")
    suspend fun getPapers(): PaperModel

    /***
     * Report a paper incident for a device
     */
    @o_2("api/bff-mobile-v2/private/terminals/{idDevices}/incident")
    suspend fun reportIncident(
        @s_2("idDevices") deviceId: String,
        @a_2 body: BeldaNoBody
    ): PaperSupplies


    /**
     * Return a device's paper detail
     */
    @f_2("api/bff-mobile-v2/private/terminals/{idDevices}")
    suspend fun getDeviceDetail(
        @s_2("idDevices")  deviceId: String
    ): PaperDeviceDetailModel
}
