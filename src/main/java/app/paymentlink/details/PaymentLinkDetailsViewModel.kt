/*
 * Exposes two LiveData streams wrapped in LiveDataEvent. The first carries the details header and
 * its rows, and the second carries an optional button style paired with an integer.
 */
package app.paymentlink.details

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.details.adapter.DetailItem
import app.modules.ButtonStyle2
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class PaymentLinkDetailsViewModel(
    analytics: AnalyticsTracker,
    private val factory: PaymentService
) : AnalyticsViewModel(analytics) {

    /**
     * ShowDetailsObserver consumes this event to log analytics and fill the header and list.
     */
    val detailsLiveData: MutableLiveData<LiveDataEvent<Pair<ItemDetailsHeader, List<DetailItem>>>> = MutableLiveData()
    val itemsLiveData: MutableLiveData<LiveDataEvent<Pair<ButtonStyle2, Int>?>> = MutableLiveData()
}
