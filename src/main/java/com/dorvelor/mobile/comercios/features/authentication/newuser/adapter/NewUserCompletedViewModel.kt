package com.dorvelor.mobile.comercios.features.authentication.newuser.adapter

import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

/**
 * Exposes error screens for the completed sign-up view as one-shot events.
 */
class NewUserCompletedViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {
    val dataErrorEvent = MutableLiveData<LiveDataEvent<DataError>>()

    /**
     * Fields hold Android resource ids; link is null when the error has no link.
     */
    data class DataError(
        val iconError: Int,
        val title: Int,
        val description: Int,
        val disclaimer: Int,
        val titleCta: Int,
        val link: Int? = null,
    )

    /**
     * Kept so the constant names survive shrinking, as they may be looked up by name.
     */
    @Keep
    enum class NewUserStateError {
        ACCOUNT_ERROR,
        ACCOUNT_BLOCKED,
        NONE,
    }
}
