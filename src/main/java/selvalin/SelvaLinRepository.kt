/*
 * Declares suspend calls for SelvaLin plans, each wrapped in ApiResult. The calls list plans,
 * enroll in one using a plan code, subscription id, cuit, email and phone, read plan details and
 * read status.
 */
package selvalin

import app.fees.TelleNorItemData
import app.fees.TelleNorResponseData
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import network.ApiResponse
import app.domain.result.ApiResult

interface SelvaLinRepository {
    suspend fun getPlans(): ApiResult<List<TelleNorItemData>>
    suspend fun enrollInPlan(planCode: String, subscriptionId: String, cuit: String, email: String, phone: String): ApiResult<TelleNorResponseData>

    suspend fun getPlanDetails(): ApiResult<ApiResponse<*>>
    suspend fun getSelvaLinStatus(): ApiResult<SelvaLinStatusData>


}
