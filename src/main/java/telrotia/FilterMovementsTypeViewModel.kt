package telrotia

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.filters2.FilterAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import ui.base.AnalyticsViewModel

class FilterMovementsTypeViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    /**
     * One-shot events wrapped so each FilterAction is handled once by the observer.
     */
    val events = MutableLiveData<LiveDataEvent<FilterAction>>()
    var movements: List<ItemMovements> = emptyList()

    companion object

}
