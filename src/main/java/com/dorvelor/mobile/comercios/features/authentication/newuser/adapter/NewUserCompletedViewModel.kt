/*
 * Turns a sign-up failure kind into the resources for a failure screen and publishes them as a
 * one-shot event. The enum names the failure kinds, DataError holds drawable and string resource
 * ids, and onFlowComplete maps one to the other.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser.adapter

import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class NewUserCompletedViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {
    /**
     * Set with value rather than posted, so onFlowComplete must be called on the main thread; the
     * LiveDataEvent wrapper carries each result as a single event.
     */
    val dataErrorEvent = MutableLiveData<LiveDataEvent<DataError>>()

    /**
     * Posts the failure screen's content for [error]: bank data that is not the client's account,
     * a blocked account (whose link goes back to the login) or any other failure.
     */
    fun onFlowComplete(error: NewUserStateError) {
        dataErrorEvent.value = LiveDataEvent(
            when (error) {
                NewUserStateError.ACCOUNT_ERROR -> DataError(
                    R.drawable.ic_error,
                    R.string.new_user_failed_account_title,
                    R.string.new_user_failed_account_description,
                    R.string.new_user_failed_disclaimer,
                    R.string.new_user_failed_retry
                )
                NewUserStateError.ACCOUNT_BLOCKED -> DataError(
                    R.drawable.ic_error,
                    R.string.new_user_failed_blocked_title,
                    R.string.new_user_failed_blocked_description,
                    R.string.new_user_failed_disclaimer,
                    R.string.new_user_failed_contact,
                    R.string.new_user_failed_go_to_login
                )
                NewUserStateError.NONE -> DataError(
                    R.drawable.ic_error,
                    R.string.new_user_failed_title,
                    R.string.new_user_failed_description,
                    R.string.new_user_failed_disclaimer,
                    R.string.new_user_failed_retry
                )
            }
        )
    }

    /**
     * Every field is a resource id; link is given only for ACCOUNT_BLOCKED and stays null
     * otherwise.
     */
    data class DataError(
        val iconError: Int,
        val title: Int,
        val description: Int,
        val disclaimer: Int,
        val titleCta: Int,
        val link: Int? = null,
    )

    @Keep
    enum class NewUserStateError {
        ACCOUNT_ERROR,
        ACCOUNT_BLOCKED,
        NONE,
    }
}
