package app.tellenor.data

import network.ApiResponse
import app.fees.TelleNorItemData
import app.fees.TelleNorResponseData
import repository.SelvaLinRepository as TelleNorRepository
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import selvalin.SelvaLinRepository
import app.domain.result.ApiResult

/**
 * Pass-through from the domain interface to the SelvaLinRepository data source; it adds no
 * caching, mapping or error handling, so each ApiResult comes back exactly as the source returns
 * it.
 */
internal class TelleNorRepositoryImpl(
    telleNorDataSource: SelvaLinRepository
) : TelleNorRepository {

    override suspend fun getPlans(): ApiResult<List<TelleNorItemData>> {
        return dataSourceRemote.getPlans()
    }

    override suspend fun requestPaymentLink(
        establishmentNumber: String?,
        description: String,
        amount: String,
        installments: String,
        paymentMethod: String?
    ): ApiResult<TelleNorResponseData> {
        // The domain name "requestPaymentLink" maps onto enrollInPlan; arguments are forwarded in
        // the same order, all as strings.
        return dataSourceRemote.enrollInPlan(establishmentNumber.orEmpty(), description, amount, installments, paymentMethod.orEmpty())
    }

    override suspend fun getSelvaLinStatus(): ApiResult<SelvaLinStatusData> {
        return dataSourceRemote.getSelvaLinStatus()
    }

    /**
     * The paged list is served by getPlanDetails, typed loosely as ApiResponse<out Any?>, so
     * callers must cast the payload themselves.
     */
    override suspend fun getPagedList(): ApiResult<ApiResponse<out Any?>> {
        return dataSourceRemote.getPlanDetails()
    }

    /**
     * Declared after the methods but initialised during construction, before any of them can run.
     */
    private val dataSourceRemote: SelvaLinRepository = telleNorDataSource
}
