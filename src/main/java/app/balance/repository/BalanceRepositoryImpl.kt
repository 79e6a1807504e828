/*
 * Turns two payment API calls into domain results for WelmeniaService. Each method builds a
 * request body from its arguments, suspends on PaymentApi, and maps the response model's nullable
 * fields into domain entities with fallback values. A Result2.Error becomes a Failure carrying the
 * converted error model. Any other Result2 outcome becomes a bare Failure with no detail. The two
 * calls share no mutable state, so they can be made in any order.
 */
package app.balance.repository

import api.request.BalanceBody
import api.request.BalanceDetailsBody
import app.access.PaymentApi
import app.api.dashboard.WelmeniaService
import app.core.result.Result2
import app.preferences.AppPreferences
import com.melvalor.home.domain.entity.balance.BalancesContent
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import app.domain.result.ApiResult
import app.domain.result.toApiError
import liquidation.model.BalanceContentModel
import liquidation.model.LiquidationContentModel
import app.ui2.orDefault
import java.time.Instant

/**
 * The API client and preferences are injected through the constructor, and no value is kept
 * between calls.
 */
class BalanceRepositoryImpl(
    private val balanceServices: PaymentApi,
    private val preferences: AppPreferences
) : WelmeniaService {
    // Missing numeric fields in the responses fall back to zero.
    override suspend fun getWelmeniaPage(
        size: Int,
        page: Int,
        filter: String,
        filterDate: String?,
        filterAmount: String?,
        establishmentIds: String?
    ) = when (val result = balanceServices.fetchItem(
        BalanceBody(
            filter,
            page,
            size,
            filterDate,
            filterAmount,
            establishmentIds
        )
    )) {
        is Result2.Success -> {
            // Unlike getWelmenia, this is a hard cast: a success value of any other type
            // throws a ClassCastException instead of returning a failure.
            val body = result.value as BalanceContentModel
            // A null balance list becomes an empty list rather than a failure, so callers cannot
            // tell a missing list from an empty page; for example, a null list with totalPages 3
            // still reports 3 pages.
            ApiResult.Success(
                BalancesContent(
                    balances = body
                        .balanceModelList?.map {
                            // Arguments are positional, so their order must match the BalancesData
                            // constructor. A missing date becomes 0L, the epoch start, rather than
                            // staying absent.
                            BalancesData(
                                it.date?.toLong().orDefault { 0L },
                                it.totalNet.orDefault { 0.0 },
                                it.totalGross.orDefault { 0.0 },
                                it.totalFee.orDefault { 0.0 },
                                it.totalTaxes.orDefault { 0.0 },
                                it.totalCostService.orDefault { 0.0 },
                                it.welmeniaQuantity.orDefault { 0 }
                            )
                        } ?: emptyList(),
                    number = body.number.orDefault { 0 },
                    size = body.size.orDefault { 0 },
                    totalElements = body.totalElements.orDefault { 0 },
                    totalPages = body.totalPages.orDefault { 0 }
                )
            )
        }

        is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        else -> ApiResult.Failure()
    }

    /**
     * Parameter order differs from getWelmeniaPage: filter comes before size and page here, so
     * positional callers must match this signature.
     */
    override suspend fun getWelmenia(
        filter: String,
        size: Int,
        page: Int,
        filterDate: String,
        establishmentsIds: String?
    ): ApiResult<WelmeniaContent> {
        // BalanceDetailsBody receives page before size, the reverse of this method's own parameter
        // order. The safe cast below turns a success value of an unexpected type into a bare
        // Failure.
        return when (val result =
            balanceServices.fetchSummary(
                BalanceDetailsBody(
                    filter,
                    page, size, filterDate, establishmentsIds
                )
            )) {
            is Result2.Success -> {
                (result.value as? LiquidationContentModel)?.let { body: LiquidationContentModel ->
                    ApiResult.Success(
                        WelmeniaContent(
                            liquidationList = body
                                .liquidationList?.map {
                                    // Unlike the zero dates in getWelmeniaPage, a missing date
                                    // takes the current time when each item is mapped, so undated
                                    // items in one response can get slightly different timestamps.
                                    // Missing strings become empty strings.
                                    LiquidationData(
                                        it.brandLogoUri ?: "",
                                        it.date?.toLong() ?: Instant.now().toEpochMilli(),
                                        it.establishmentId ?: "",
                                        it.grossTotal.orDefault { 0.0 },
                                        it.netTotal.orDefault { 0.0 },
                                        it.serviceCost.orDefault { 0.0 },
                                        it.taxes.orDefault { 0.0 }
                                    )
                                } ?: emptyList(),
                            number = body.number.orDefault { 0 },
                            size = body.size.orDefault { 0 },
                            totalElements = body.totalElements.orDefault { 0 },
                            totalPages = body.totalPages.orDefault { 0 }
                        )
                    )
                } ?: ApiResult.Failure()
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }
}
