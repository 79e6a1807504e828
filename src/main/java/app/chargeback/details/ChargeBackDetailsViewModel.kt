/*
 * Holds chargeback details as mutable LiveData whose event wrappers each carry a header and its
 * detail rows, and passes the analytics tracker to the base view model.
 */
package app.chargeback.details

import androidx.lifecycle.MutableLiveData
import app.details.adapter.DetailItem
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class ChargeBackDetailsViewModel(
    analytics: AnalyticsTracker,
    val factory: SettingsStore
) : AnalyticsViewModel(analytics) {

    val content = MutableLiveData<LiveDataEvent<Pair<ChargeBackDetailsHeader, List<DetailItem>>>>()
}
