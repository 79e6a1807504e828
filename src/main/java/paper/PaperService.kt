/*
 * Declares Retrofit endpoints for paper data on terminals: listing them, fetching one device's
 * detail and posting an incident for a device. Each call is a suspend function, so it must run
 * inside a coroutine, and its relative path is resolved against the Retrofit base URL.
 */
package paper

import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperDeviceDetailModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperModel
import com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input.PaperSupplies
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import paper2.BeldaNoBody

/**
 * The device id passed in is substituted into the {idDevices} path segment of both per-device
 * calls.
 */
interface PaperService {

    /**
     * Get the list of papers
     */
    @GET("api/bff-mobile-v2/private/terminals")
    suspend fun getPapers(): PaperModel

    /***
     * Report a paper incident for a device
     */
    @POST("api/bff-mobile-v2/private/terminals/{idDevices}/incident")
    suspend fun reportIncident(
        @Path("idDevices") deviceId: String,
        @Body body: BeldaNoBody
    ): PaperSupplies


    /**
     * Return a device's paper detail
     */
    @GET("api/bff-mobile-v2/private/terminals/{idDevices}")
    suspend fun getDeviceDetail(
        @Path("idDevices")  deviceId: String
    ): PaperDeviceDetailModel
}
