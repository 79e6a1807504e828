/*
 * Drives the liquidation details screen: loadLiquidation fetches the establishments, builds a
 * header plus four amount rows from the given LiquidationData and posts them to detailsState, or
 * an error. It keeps the liquidation's date, establishment id and chosen period, which
 * downloadLiquidation later uses to fetch the PDF through FetchLiquidationLambda.
 * onFilePickedForSaving then hands the downloaded body to SaveLogoLambda for copying. Those
 * helpers read and write this controller's public logoFile, logoPath and mutableLiquidationEvent
 * directly, so every download and share result arrives on that one LiveData. validateAccountId
 * passes the survey check to ConfirmDialogAction.
 */
package balance.details

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.details.adapter.DetailItem
import app.balance.PeriodStrategyFactory
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeedbackRepository
import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.ui2.DateUtils2
import analytics.AnalyticsTracker
import api.DocumentApi
import balance.state.BalanceDetailsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * downloadFileRepository and feedbackRepository are public because FetchLiquidationLambda and
 * ConfirmDialogAction reach them through this instance.
 */
class BalanceDetailsController(
    analytics: AnalyticsTracker,
    private val establishmentsRepository: EstablishmentRepository,
    val downloadFileRepository: DocumentApi,
    val factoryPeriod: PeriodStrategyFactory,
    val feedbackRepository: FeedbackRepository
) : AnalyticsViewModel(analytics) {

    companion object {
        private const val INITIAL_COUNT = 0
    }

    private val mutableDetailsState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Refers to the same MutableLiveData as mutableDetailsState.
     */
    val detailsState = mutableDetailsState

    /**
     * liquidationEvent and shareDetailsState both return this same object, which
     * FetchLiquidationLambda and SaveLogoLambda set directly.
     */
    val mutableLiquidationEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val liquidationEvent = mutableLiquidationEvent

    /** The share flow's state as the landing screen posts it (Dismissed on back). */
    val shareDetailsState get() = mutableLiquidationEvent

    /**
     * Holds (liquidation date in millis, establishment id) from the last successful load; being
     * lateinit, reading it before any successful loadLiquidation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastDateAndLogo: Pair<Long, String?>
    /**
     * Set by FetchLiquidationLambda from the download response; stays null until a download
     * succeeds, and SaveLogoLambda posts nothing while it is null.
     */
    var logoFile: ResponseBody? = null
    /**
     * Path from the download, replaced by the copy's path when SaveLogoLambda gets a non-null one;
     * empty when the response gave none.
     */
    var logoPath: String = ""
    var filterPeriod: FilterPeriod = FilterPeriod.DAILY
        private set

    /** Loads the details again for the period [balanceType] of the liquidation [balanceId]. */
    fun loadDetails(balanceType: FilterPeriod, balanceId: LiquidationData) = loadLiquidation(balanceId, balanceType)

    fun loadLiquidation(
        liquidationData: LiquidationData,
        filterType: FilterPeriod
    ) {
        // Set before the fetch, so a failed load still changes the period downloadLiquidation
        // uses.
        filterPeriod = filterType
        viewModelScope.launch {
            val result = establishmentsRepository.fetchEstablishments()
            when (result) {
                is ApiResult.Success -> {
                    // periodIndex is the number of selected establishments, e.g. 3 of 5 selected
                    // gives 3, shown in the header beside its string resource.
                    val params = LiquidationParams(
                        liquidationData = liquidationData,
                        establishmentId = liquidationData.establishmentId,
                        periodIndex = result.data.filter { it.isSelected }.count(),
                        title = liquidationData.brandLogoUri,
                        factoryPeriod = factoryPeriod.createStrategy(filterPeriod)
                    )

                    // Deductions are negated for display: serviceCost 120.0 becomes -120.0 and
                    // taxes 30.0 becomes -30.0, while gross and net totals keep their sign.
                    val items = mutableListOf<DetailItem>().apply {
                        addAll(
                            listOf(
                                DetailItem.ItemHeaderDetailsData(
                                    brand = params.title,
                                    body = params.establishmentId,
                                    establishmentCount = Pair((R.string.home_liquidation_details_header), params.periodIndex)
                                ),
                                DetailItem.ItemDetailsData(
                                    key = R.string.home_liquidation_details_gross_total,
                                    value = params.liquidationData.grossTotal
                                ),
                                DetailItem.ItemDetailsData(
                                    key = R.string.home_liquidation_details_services_cost,
                                    value = (params.liquidationData.serviceCost * -1.0)
                                ),
                                DetailItem.ItemDetailsData(
                                    key = R.string.home_liquidation_details_fee,
                                    value = (params.liquidationData.taxes * -1.0)
                                ),
                                DetailItem.ItemTotalDetailsData(
                                    key = R.string.home_liquidation_details_net_total,
                                    value = params.liquidationData.netTotal
                                )
                            )
                        )
                    }.toList()

                    // Saved only on success, for downloadLiquidation to reuse.
                    lastDateAndLogo = Pair(
                        first = params.liquidationData.date,
                        second = params.establishmentId
                    )

                    // The header date uses the period strategy's header format and the amount is
                    // netTotal formatted as currency; the state is posted only after the rows and
                    // lastDateAndLogo are ready.
                    BalanceDetailsState.SetItemsDetails(
                        HeaderDetailsData(
                            title = R.string.home_empty_title,
                            date = DateUtils2.formatMillis(
                                params.liquidationData.date,
                                params.factoryPeriod.getHeaderDateFormat()
                            ),
                            amount = CurrencyFormat.formatCurrency(params.liquidationData.netTotal),
                            state = R.string.home_state_balance_liquidated,
                            background = R.drawable.background_state_liquidated,
                            chipDrawable = R.drawable.background_circle_paid
                        ),
                        items
                    ).apply {
                        mutableDetailsState.value = LiveDataEvent(this)
                    }
                }

                is ApiResult.Failure -> {
                    // Posts ErrorServices with a new ApiError rather than the failure's own error.
                    mutableDetailsState.value = LiveDataEvent(ServiceResult.ErrorServices(ApiError()))
                }
            }
        }
    }

    /**
     * Downloads the PDF of the loaded liquidation (its period type, date in the period's API
     * format and establishment); liquidationEvent then gets Idle, with logoFile and logoPath set,
     * or the error. Must follow a successful loadLiquidation.
     */
    fun downloadLiquidation() {
        // Read before launching, so without a successful load the exception is thrown on the
        // caller's thread, not inside the coroutine.
        val (date, establishmentId) = lastDateAndLogo
        viewModelScope.launch {
            // The date uses the API format of a strategy built for the current filterPeriod, not
            // the on-screen header format; a null establishment id is sent as an empty string.
            FetchLiquidationLambda(
                this@BalanceDetailsController,
                filterPeriod,
                DateUtils2.formatMillis(date, factoryPeriod.createStrategy(filterPeriod).getApiDateFormat()),
                establishmentId.orEmpty()
            )()
        }
    }

    /**
     * Copies the downloaded PDF into the document the user picked; a null uri (picker cancelled)
     * does nothing. liquidationEvent then gets SharedFile.
     */
    fun onFilePickedForSaving(uri: Uri?, resolver: ContentResolver) {
        uri ?: return
        viewModelScope.launch {
            // Passing this coroutine's scope makes the copy a child of viewModelScope, so it is
            // cancelled with the controller.
            SaveLogoLambda(this@BalanceDetailsController, uri, resolver)(this)
        }
    }

    /**
     * Asks whether the liquidation survey is offered to the user: onResult(offered, feature).
     */
    fun validateAccountId(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            ConfirmDialogAction(this@BalanceDetailsController, onResult)()
        }
    }

    /**
     * title, state, background and chipDrawable are resource ids; date and amount are already
     * formatted strings.
     */
    data class HeaderDetailsData(
        val title: Int,
        val date: String,
        val amount: String,
        val state: Int,
        val background: Int,
        val chipDrawable: Int
    )
}
