package app.balance

import analytics.AnalyticsTracker
import api.SessionApi
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeedbackRepository
import app.welmenia.filter.DailyLiquidationConfig
import app.ui2.DateUtils2
import format.currency.CurrencyFormat
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import balance.state.BalanceDetailsState
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import app.domain.result.onFailure
import app.domain.result.onSuccess
import com.melvalor.core_app.domain.entity.Features
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BalanceListViewModel(
    analytics: AnalyticsTracker,
    private val balanceRepository: SessionApi,
    val establishmentsRepository: EstablishmentRepository,
    private val balanceFactoryPeriod: PeriodStrategyFactory,
    val feedbackRepository: FeedbackRepository,
) : AnalyticsViewModel(
    analytics
) {


    private val mutableEvents = MutableLiveData<LiveDataEvent<HeaderData>>()
    val events: LiveData<LiveDataEvent<HeaderData>> = mutableEvents

    val mutableFeedbackState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val feedbackState: LiveData<LiveDataEvent<ServiceResult>> = mutableFeedbackState


    private val dailyConfig = DailyLiquidationConfig()

    private val defaultPeriod = FilterPeriod.DAILY

    fun loadBalanceDetails(
        showButton: Boolean,
        balancesData: BalancesData,
        liquidationContent: WelmeniaContent,
        period: FilterPeriod = FilterPeriod.DAILY,
        sizePage: Int = 40,
        pageNumber: Int = 0,
    ) {

        // When no button is shown, nothing is requested and success is reported at once.
        if (!showButton) {

            mutableFeedbackState
                .value = LiveDataEvent(ServiceResult.Success)

        } else {

            // The request runs in viewModelScope and is cancelled if the view model is cleared.
            viewModelScope.launch {

                // Always called with an empty establishments list. The date is the balance's.
                loadWelmenia(
                    path = period.value,
                    page = pageNumber,
                    size = sizePage,
                    date = balancesData.date,
                    establishments = listOf(),
                    balancesData = balancesData,
                    welmeniaContent = liquidationContent
                )

            }
        }

    }


    /**
     * Requests one page and posts either success or error to feedbackState. On success the new
     * page's items are appended after the items already in welmeniaContent, so repeated calls
     * accumulate pages. number, totalPages, totalElements and size are replaced with the values
     * from the latest response.
     */
    suspend fun loadWelmenia(
        path: String,
        page: Int,
        size: Int,
        date: Long,
        establishments: List<String>,
        balancesData: BalancesData,
        welmeniaContent: WelmeniaContent
    ) {

        mutableFeedbackState
            .value = when (
            val response = balanceRepository.submitRequest(
                path = path,
                pageNumber = page,
                pageSize = size,
                date = "equals,${DateUtils2.formatDate(date, "yyyy-MM-dd")}",
                establishmentsQuery = EstablishmentQuery.getQuery(establishments)
            )

        ) {
            is ApiResult.Success -> LiveDataEvent(
                BalanceDetailsState.BalanceDetailsSuccess(
                    balancesData = balancesData,
                    welmeniaContent =
                        welmeniaContent.copy(
                            liquidationList =
                                welmeniaContent
                                    .liquidationList
                                    .toMutableList()
                                .apply {
                                    // This cast throws ClassCastException if the success payload
                                    // is not a WelmeniaContent.
                                    addAll(
                                        (response.data as WelmeniaContent).liquidationList
                                    )
                                }.toList(),
                            number = response.data.number,
                            totalPages = response.data.totalPages,
                            totalElements = response.data.totalElements,
                            size = response.data.size
                    ),
                    null
                )
            )
            is ApiResult.Failure -> LiveDataEvent(
                ServiceResult.ErrorServices(
                    response.error
                )
            )
        }
    }

    /**
     * Posts the list header: the period's title, the balance date in the period's header format
     * and its net total.
     */
    fun bindHeader(balancesData: BalancesData, periodBalance: FilterPeriod) {
        val config = balanceFactoryPeriod.createStrategy(periodBalance)
        mutableEvents.value = LiveDataEvent(
            HeaderData(
                title = config.getTitleResId(),
                date = DateUtils2.formatMillis(balancesData.date, config.getHeaderDateFormat()),
                totalNet = CurrencyFormat.formatCurrency(balancesData.totalNet)
            )
        )
    }

    /**
     * Shows the first page, already loaded by the balance screen, without a new request.
     */
    fun bindScreenData(balancesData: BalancesData, liquidationContent: WelmeniaContent, period: FilterPeriod) {
        mutableFeedbackState.value = LiveDataEvent(
            BalanceDetailsState.BalanceDetailsSuccess(balancesData, liquidationContent, null)
        )
    }

    /**
     * Asks whether the liquidation survey should be shown and hands [invoker] the answer with the
     * feature's acronym; a failed request or an empty answer counts as not qualified.
     */
    fun getFeedBackQualification(invoker: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            feedbackRepository.getFeedbackQualification(Features.LIQUIDATION.acronyms)
                .onSuccess { invoker(it.qualification == true, Features.LIQUIDATION.acronyms) }
                .onFailure { invoker(false, Features.LIQUIDATION.acronyms) }
        }
    }

    data class HeaderData(
        @StringRes
        val title: Int,
        val date: String,
        val totalNet: String
    )

}
