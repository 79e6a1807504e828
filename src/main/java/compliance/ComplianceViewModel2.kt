package compliance

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class ComplianceViewModel2(

  analytics: AnalyticsTracker,

) : AnalyticsViewModel(analytics) {

  val editDataEvent = MutableLiveData<LiveDataEvent<Unit>>()

  /**
   * Starts true, so the app bar shows until updateTitle hides it.
   */
  val appBarVisible = MutableLiveData(true)

  /** Whether the compliance app bar shows at all: the visible flag that updateTitle sets. */
  val toolbarVisible: MutableLiveData<Boolean>
    get() = isVisible

  fun updateTitle(title: String, visible: Boolean, showSubtitle: Boolean) {

    setTitle(title = title, visible = showSubtitle)

    // Title and app bar visibility are always updated together.
    appBarVisible.postValue(visible)
  }
}
