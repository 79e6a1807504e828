package paymentlink.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * establishment keeps the current choice across configuration changes; null means none chosen.
 */
class PaymentEstablishmentViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    var establishment: PaymentEstablishmentData? = null
    /**
     * Each ServiceResult is wrapped in LiveDataEvent so it is handled once.
     */
    val uiEvents = MutableLiveData<LiveDataEvent<ServiceResult?>>()
}
