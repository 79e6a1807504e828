package onboarding3

import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.repository.AccountRepository
import onboarding2.Slides
import ui.base.AnalyticsViewModel
import analytics.AnalyticsTracker

class OnBoardingViewModel(
    analytics: AnalyticsTracker,
    val repository: AccountRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Holds the slide list as an event that SlideListObserver reads to fill the pager.
     */
    val slides = MutableLiveData<LiveDataEvent<List<Slides>>>()
    val dialogs = MutableLiveData<LiveDataEvent<Unit>>()

    /** Runs while the onboarding is shown; stopped before the screen moves on to the login. */
    val timer = OnBoardingTimer()
}
