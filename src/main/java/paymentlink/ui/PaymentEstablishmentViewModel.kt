package paymentlink.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import app.payment.state.EstablishmentsState

/**
 * establishment keeps the current choice across configuration changes; null means none chosen.
 */
class PaymentEstablishmentViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    var establishment: PaymentEstablishmentData? = null
    /**
     * Each ServiceResult is wrapped in LiveDataEvent so it is handled once.
     */
    val uiEvents = MutableLiveData<LiveDataEvent<ServiceResult?>>()

    /** The row the user ticked on the list; the same value as [establishment]. */
    var selectedEstablishment: PaymentEstablishmentData?
        get() = establishment
        set(value) {
            establishment = value
        }

    /**
     * Hands the establishments of [brand] to the list, or an error when there are none to choose
     * from.
     */
    fun notify(brand: String, establishments: List<PaymentEstablishmentData>) {
        uiEvents.value = LiveDataEvent(
            if (establishments.isEmpty()) EstablishmentsState.EstablishmentsError
            else EstablishmentsState.EstablishmentsSuccess(brand, establishments)
        )
    }
}
