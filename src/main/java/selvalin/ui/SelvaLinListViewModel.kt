/*
 * Backs the plan list screen with a fixed list of five installment plans and an event stream for
 * one plan's state. loadPlanState runs PlanStatusUpdateLambda in viewModelScope with this
 * ViewModel, and the result arrives through planResultEvent.
 */
package selvalin.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.domain.repository.FeedbackRepository
import app.government.PlanAdapter.PlanItem
import app.screen.state.SelvaLinState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import repository.SelvaLinRepository
import ui.base.AnalyticsViewModel

class SelvaLinListViewModel (
    analytics: AnalyticsTracker,
    val telleNorRepository: SelvaLinRepository,
    val feedbackRepository: FeedbackRepository,
) : AnalyticsViewModel(analytics) {

    /**
     * Written by [PlanStatusUpdateLambda] (through [loadPlanState]) with the plan's state.
     */
    val planResultEvent: MutableLiveData<LiveDataEvent<SelvaLinState>> = MutableLiveData<LiveDataEvent<SelvaLinState>>()
    /**
     * Built once per ViewModel instance and never changed, ordered by installments 3, 6, 12, 18,
     * 24. In each item the first value of feeNumberWithId equals its installments, while the
     * second varies by plan and does not follow that order (for example 3 to 13, 12 to 7).
     */
    val plans = listOf(
        PlanItem(
            installments = 3,
            iconRes = R.drawable.ic_ahora_3,
            adheredTextRes = R.string.plan_name_completed,
            normalTextRes = R.string.plan_name,
            feeNumberWithId = 3 to 13,
            pdfUrl = "https://www.argentina.gob.ar/sites/default/files/a3_local-adherido_a4.pdf"
        ),
        PlanItem(
            installments = 6,
            iconRes =  R.drawable.ic_ahora_6,
            adheredTextRes = R.string.plan_name_completed,
            normalTextRes = R.string.plan_name,
            feeNumberWithId = 6 to 16,
            pdfUrl = "https://www.argentina.gob.ar/sites/default/files/a3_6_local-adherido_a4_c.pdf"
        ),
        PlanItem(
            installments = 12,
            iconRes =  R.drawable.ic_ahora_12,
            adheredTextRes = R.string.plan_name_completed,
            normalTextRes = R.string.plan_name,
            feeNumberWithId = 12 to 7,
            pdfUrl = "https://www.argentina.gob.ar/sites/default/files/a12_local-adherido_a4.pdf"
        ),
        PlanItem(
            installments = 18,
            iconRes =  R.drawable.ic_ahora_18,
            adheredTextRes = R.string.plan_name_completed,
            normalTextRes = R.string.plan_name,
            feeNumberWithId = 18 to 8,
            pdfUrl = "https://www.argentina.gob.ar/sites/default/files/a18_local-adherido_a4.pdf"
        ),
        PlanItem(
            installments = 24,
            iconRes =  R.drawable.ic_ahora_24,
            adheredTextRes = R.string.plan_name_completed,
            normalTextRes = R.string.plan_name,
            feeNumberWithId = 24 to 25,
            pdfUrl = "https://www.argentina.gob.ar/sites/default/files/a24_local-adherido_a4.pdf"
        )
    )

    /** Loads the plan's state for the state screen ([PlanStatusUpdateLambda] posts it to [planResultEvent]). */
    fun loadPlanState() {
        // Each call starts a new coroutine, so repeated calls can overlap and post in the order
        // they finish.
        viewModelScope.launch { PlanStatusUpdateLambda(this@SelvaLinListViewModel).update() }
    }
}
