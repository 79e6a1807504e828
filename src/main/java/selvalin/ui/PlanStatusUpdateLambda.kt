/*
 * Fetches the plan status once, turns it into a screen state and posts it on the list view model's
 * planResultEvent. Each of the three known statuses picks its own colour, texts, icon and
 * unsubscribe flag, and formats the expiration date as dd/MM/yyyy. Any other or missing status
 * gives Idle, and a failed call posts Failure. Whatever viewModel.plans holds when the response
 * arrives goes into the state.
 */
package selvalin.ui

import app.analytics.events2.PlanAhoraEvents
import app.screen.state.SelvaLinState
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus
import com.dorvelor.mobile.comercios.R
import app.domain.result.ApiResult

class PlanStatusUpdateLambda(private val viewModel: SelvaLinListViewModel) {

    suspend fun update() {
        val response = viewModel.telleNorRepository.getSelvaLinStatus()
        when (response) {
            is ApiResult.Success -> {
                val data = response.data
                // data?.status is null when data is null, and that case falls to the else branch,
                // so each data!! below runs only when data is non-null.
                val state = when (data?.status) {
                    PlanStatus.IN_PROGRESS -> {
                        // An analytics screen event is logged for IN_PROGRESS and SUBSCRIBED only;
                        // the UNSUBSCRIBE branch logs nothing.
                        viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraPendingScreen.build())
                        SelvaLinState.PlanStates(
                            status = PlanStatus.IN_PROGRESS,
                            color = R.color.warning_bg_weak,
                            title = R.string.plan_title_in_progress,
                            titleAppearance = R.style.TextAppearance_text_preset_8_bold,
                            subtitle = R.string.plan_subtitle_in_progress,
                            subTitleAppearance = R.style.TextAppearance_text_preset_7,
                            expirationDate = DateUtils2.formatMillis(
                                data!!.expirationDate,
                                "dd/MM/yyyy"
                            ),
                            plans = viewModel.plans,
                            canUnSubscribe = false,
                            icon = R.drawable.ic_government_info_warning
                        )
                    }

                    PlanStatus.SUBSCRIBED -> {
                        viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraConfirmedScreen.build())
                        // Only the subscribed state shows the plan name as subtitle and sets
                        // canUnSubscribe to true.
                        SelvaLinState.PlanStates(
                            status = PlanStatus.SUBSCRIBED,
                            color = R.color.success_bg_weak,
                            title = R.string.plan_title_subscribed,
                            titleAppearance = R.style.TextAppearance_text_preset_8_bold,
                            subtitle = R.string.plan_subtitle_subscribed,
                            planName = data!!.name,
                            subTitleAppearance = R.style.TextAppearance_text_preset_7,
                            expirationDate = DateUtils2.formatMillis(
                                data.expirationDate,
                                "dd/MM/yyyy"
                            ),
                            plans = viewModel.plans,
                            canUnSubscribe = true,
                            icon = R.drawable.ic_government_success
                        )
                    }

                    // Uses the same warning colour and icon as IN_PROGRESS, and also cannot
                    // unsubscribe, but has its own texts and no planName.
                    PlanStatus.UNSUBSCRIBE -> SelvaLinState.PlanStates(
                        status = PlanStatus.UNSUBSCRIBE,
                        color = R.color.warning_bg_weak,
                        title = R.string.plan_title_unsuscribe_in_progress,
                        titleAppearance = R.style.TextAppearance_text_preset_8_bold,
                        subtitle = R.string.plan_subtitle_unsuscribe_in_progress,
                        subTitleAppearance = R.style.TextAppearance_text_preset_7,
                        expirationDate = DateUtils2.formatMillis(
                            data!!.expirationDate,
                            "dd/MM/yyyy"
                        ),
                        plans = viewModel.plans,
                        canUnSubscribe = false,
                        icon = R.drawable.ic_government_info_warning
                    )

                    else -> SelvaLinState.Idle
                }
                // Idle is posted the same way as a real plan state, so observers get one event for
                // every successful call, whatever the status.
                viewModel.planResultEvent.postValue(LiveDataEvent(state))
            }

            is ApiResult.Failure -> viewModel.planResultEvent.postValue(LiveDataEvent(SelvaLinState.Failure))
        }
        // Runs after both Success and Failure, but an exception thrown by getSelvaLinStatus skips
        // both the post and this call.
        viewModel.updateToggle(false, false)
    }
}
