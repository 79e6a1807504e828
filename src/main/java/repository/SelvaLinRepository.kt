/*
 * Declares suspend calls for plans, status, a paged list and payment link requests, each wrapping
 * its outcome in ApiResult; only detail and establishment may be null when requesting a link.
 */
package repository

import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import app.fees.TelleNorItemData
import app.fees.TelleNorResponseData
import network.ApiResponse
import app.domain.result.ApiResult

interface SelvaLinRepository {

    suspend fun getPagedList(): ApiResult<ApiResponse<*>>

    suspend fun getPlans(): ApiResult<List<TelleNorItemData>>

    suspend fun requestPaymentLink(detail: String?, amount: String, brand: String, paymentMethod: String, establishment: String?): ApiResult<TelleNorResponseData>

    suspend fun getSelvaLinStatus(): ApiResult<SelvaLinStatusData>
}
