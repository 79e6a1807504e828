/*
 * Loads the plan offer for the SelvaLin screens and publishes it through an event stream, next to
 * loading and error flags. onFeedbackQualified posts Success when not qualified; otherwise it
 * posts Initial, fetches the plans in viewModelScope and builds one SelvaLin row per
 * InstallmentCode, plus a display date. While building, it records the PLAN_A and PLAN_B
 * subscriptionFeeType values that firstTermsLink and secondTermsLink return. unsubscribePlan
 * passes the view model to PlanStatusLoader, and the events, loadingState and errorState getters
 * hand out the same mutable streams.
 */
package selvalin.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.fees.PlanType
import app.fees.InstallmentCode
import app.government.SelvaLin
import app.government.Plan
import app.screen.state.SelvaLinState
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import app.domain.result.ApiError
import app.domain.result.ApiResult
import repository.SelvaLinRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class SelvaLinViewModel(
    analytics: AnalyticsTracker,
    val telleNorRepository: SelvaLinRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Every value is wrapped in LiveDataEvent; this one object backs both eventResult and events.
     */
    private val _eventResult = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val eventResult: LiveData<LiveDataEvent<ServiceResult>> get() = _eventResult

    /**
     * Set to the subscriptionFeeType of the PLAN_A entry after a successful load with at least two
     * plans. It stays empty before that or after a failed load, and a later PLAN_A entry in the
     * list overwrites an earlier one.
     */
    private var firstPlanTermsLink: String = ""

    /**
     * Same rule as firstPlanTermsLink, for the PLAN_B entry.
     */
    private var secondPlanTermsLink: String = ""

    /** The terms links of Plan A and Plan B, passed to the form of the plan chosen. */
    val firstTermsLink: String get() = firstPlanTermsLink
    val secondTermsLink: String get() = secondPlanTermsLink

    private val _loadingStateToggle = MutableLiveData(false)
    val loadingStateToggle: LiveData<Boolean> get() = _loadingStateToggle

    private val _errorStateToggle = MutableLiveData(false)
    val errorStateToggle: LiveData<Boolean> get() = _errorStateToggle

    /** The same streams under the names the screens and [PlanStatusLoader] use. */
    val events: MutableLiveData<LiveDataEvent<ServiceResult>> get() = _eventResult
    /**
     * Returns the very MutableLiveData behind loadingStateToggle, so a value set here reaches its
     * observers too; errorState does the same for errorStateToggle.
     */
    val loadingState: MutableLiveData<Boolean> get() = _loadingStateToggle
    val errorState: MutableLiveData<Boolean> get() = _errorStateToggle

    /** Leaves the plan: [PlanStatusLoader] sends the request and sets the toggles from its result. */
    fun unsubscribePlan() {
        viewModelScope.launch { PlanStatusLoader(this@SelvaLinViewModel).load() }
    }

    /**
     * When [surveyQualified] is false only [ServiceResult.Success] is posted; otherwise
     * [ServiceResult.Initial] is posted and the plans are loaded.
     */
    fun onFeedbackQualified(surveyQualified: Boolean) {

        if (!surveyQualified) {
            _eventResult.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }

        // Posted before the request starts. Because postValue keeps only the latest pending value,
        // a fast result can replace Initial before observers see it.
        _eventResult.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            val result = telleNorRepository.getPlans()
            when (result) {
                is ApiResult.Success -> {
                    val plans = result.data
                    // Fewer than two plans is treated as an error with an empty ApiError, and the
                    // stored terms links are left unchanged.
                    if (plans.size >= 2) {
                        plans.forEach { plan ->
                            when (plan.code) {
                                PlanType.PLAN_A -> firstPlanTermsLink =
                                    plan.subscriptionFeeType

                                PlanType.PLAN_B -> secondPlanTermsLink =
                                    plan.subscriptionFeeType

                                else -> Unit
                            }
                        }

                        // Example: with codes C1, C2, C3, plan A having fees for C1 and C2, and
                        // plan B a fee for C1, the rows are C1 [A, B], C2 [A], C3 []. A code with
                        // no fee in any plan still gets a row, with an empty list. Plans of any
                        // other code are included as well.
                        val installmentCodes = InstallmentCode.values()
                        val telleNor = installmentCodes
                            .map { installmentCode ->
                                SelvaLin(
                                    installmentName = installmentCode.name,
                                    plans = buildList {
                                        for (plan in plans) {
                                            val fee =
                                                plan.fees.find { it.installmentCode == installmentCode }
                                            if (fee != null) {
                                                add(
                                                    Plan(
                                                        name = plan.code.label,
                                                        fee = fee.feeValue,
                                                        paymentsDay = fee.paymentDays
                                                    )
                                                )
                                            }
                                        }
                                    }
                                )
                            }

                        // Only the first plan's effectiveDateTo is used. If it is null, today's
                        // date, formatted from the current epoch milliseconds, is shown instead.
                        val date = plans.firstOrNull()
                            ?.effectiveDateTo
                            ?.let {
                                DateUtils2.formatUtcEpoch(
                                    it,
                                    "dd/MM/yyyy"
                                )
                            }
                            ?: DateUtils2.formatMillis(
                                java.time.Instant.now().toEpochMilli(),
                                "dd/MM/yyyy"
                            )

                        _eventResult.postValue(
                            LiveDataEvent(
                                SelvaLinState.SelvaLinSuccess(
                                    selvaLin = telleNor,
                                    effectiveDateTo = date
                                )
                            )
                        )
                    } else {
                        _eventResult.postValue(
                            LiveDataEvent(ServiceResult.ErrorServices(ApiError()))
                        )
                    }

                }

                is ApiResult.Failure -> _eventResult.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
