package login

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.domain.repository.AccountRepository
import app.state.LoginNavigation
import com.melvalor.core_app.helper.LiveDataEvent
import compliance.store.CatalogStore
import ui.base.AnalyticsViewModel

/**
 * ViewModel for the splash screen.
 *
 * Publishes the login navigation event decided on launch through [loginEvents].
 *
 * @param analytics [AnalyticsTracker] inherited by [ui.base.AnalyticsViewModel].
 * @param repository [AccountRepository] for the session state.
 * @param preferences [CatalogStore] holding the last-login timestamp.
 */
class SplashViewModel(
    analytics: AnalyticsTracker,
    val repository: AccountRepository,
    val preferences: CatalogStore,
) : AnalyticsViewModel(analytics) {

    /**
     * SplashCheckSuspendLambda publishes its launch decision here, reading repository and
     * preferences from this ViewModel to choose the event.
     */
    val loginEvents = MutableLiveData<LiveDataEvent<LoginNavigation>>()

    companion object
}
