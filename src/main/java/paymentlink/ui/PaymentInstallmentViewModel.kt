package paymentlink.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import app.payment.state.InstallmentsState
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData

/**
 * Holds no state of its own; the screen observes uiEvents for one-shot results.
 */
class PaymentInstallmentViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    val uiEvents = MutableLiveData<LiveDataEvent<ServiceResult?>>()

    /**
     * Turns the plans into list rows (name and number of installments), or an error when there
     * are none to choose from.
     */
    fun notify(installments: List<InstallmentsData>) {
        uiEvents.value = LiveDataEvent(
            if (installments.isEmpty()) InstallmentsState.InstallmentsError
            else InstallmentsState.InstallmentsSuccess(
                installments.map { InstallmentItem.ItemInstallmentData(it.name, it.value) }
            )
        )
    }

    companion object
}
