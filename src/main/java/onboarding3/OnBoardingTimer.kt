/*
 * Reads elapsedRealtime, a monotonic clock unaffected by wall-clock changes, once at construction;
 * stop stores the difference in milliseconds, and elapsedMillis stays null until stop is first
 * called.
 */
package onboarding3

import android.os.SystemClock

/**
 * Measures how long the onboarding stays open: it starts with the view model and [stop] fixes the
 * time once the user leaves for the login screen; later calls keep the first value.
 */
class OnBoardingTimer {
    private val startedAt = SystemClock.elapsedRealtime()

    var elapsedMillis: Long? = null
        private set

    fun stop() {
        if (elapsedMillis == null) elapsedMillis = SystemClock.elapsedRealtime() - startedAt
    }
}
