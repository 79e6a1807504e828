package selvalin.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.fees.SelvaLinCode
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
    private val telleNorRepository: SelvaLinRepository
) : AnalyticsViewModel(analytics) {

    private val _eventResult = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val eventResult: LiveData<LiveDataEvent<ServiceResult>> get() = _eventResult

    private var firstPlanTermsLink: String = ""

    private var secondPlanTermsLink: String = ""

    private val _loadingStateToggle = MutableLiveData(false)
    val loadingStateToggle: LiveData<Boolean> get() = _loadingStateToggle

    private val _errorStateToggle = MutableLiveData(false)
    val errorStateToggle: LiveData<Boolean> get() = _errorStateToggle

    /**
     * When [surveyQualified] is false only [ServiceResult.Success] is posted; otherwise
     * [ServiceResult.Initial] is posted and the plans are loaded.
     */
    fun onFeedbackQualified(surveyQualified: Boolean) {

        // An unqualified survey ends here without loading any plans.
        if (!surveyQualified) {
            _eventResult.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }

        // Initial is posted before the request starts, so observers see it ahead of any result.
        _eventResult.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            val result = telleNorRepository.getPlans()
            when (result) {
                is ApiResult.Success -> {
                    val plans = result.data
                    // Fewer than two plans counts as an error and posts an empty ApiError instead
                    // of a partial list.
                    if (plans.size >= 2) {
                        // Plan codes other than the two listed are ignored; if a code repeats, the
                        // last plan with that code wins.
                        plans.forEach { plan ->
                            when (plan.code) {
                                // These fields are filled from subscriptionFeeType, overwriting
                                // the empty strings set at construction.
                                SelvaLinCode.FIRST_PLAN -> firstPlanTermsLink =
                                    plan.subscriptionFeeType

                                SelvaLinCode.SECOND_PLAN -> secondPlanTermsLink =
                                    plan.subscriptionFeeType
                            }
                        }

                        // One group per installment code, in enum order, even when no plan has a
                        // fee for it; such a group has an empty plan list.
                        val installmentCodes = InstallmentCode.values()
                        val telleNor = installmentCodes
                            .map { installmentCode ->
                                SelvaLin(
                                    title = installmentCode.name,
                                    plans = buildList {
                                        for (plan in plans) {
                                            val fee =
                                                plan.fees.find { it.installmentCode == installmentCode }
                                            if (fee != null) {
                                                add(
                                                    Plan(
                                                        name = plan.code.description,
                                                        value = fee.feeValue,
                                                        paymentDateDay = fee.paymentDays
                                                    )
                                                )
                                            }
                                        }
                                    }
                                )
                            }

                        // The date comes from the first plan only; when its effectiveDateTo is
                        // null the current time is shown instead.
                        val date = plans.firstOrNull()
                            ?.effectiveDateTo
                            ?.let {
                                // effectiveDateTo is formatted as a UTC epoch value, while the
                                // fallback uses milliseconds from now.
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
                                    items = telleNor,
                                    dateText = date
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
