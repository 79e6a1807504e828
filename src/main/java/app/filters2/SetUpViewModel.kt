/*
 * Holds setUpEvents, a LiveData carrying FilterSetUpState results wrapped in LiveDataEvent for its
 * observers.
 */
package app.filters2

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class SetUpViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(
    analytics
)  {

    val setUpEvents: MutableLiveData<LiveDataEvent<FilterSetUpState>> = MutableLiveData()
}
