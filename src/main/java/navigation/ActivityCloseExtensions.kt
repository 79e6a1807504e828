/*
 * Closes any Activity from one CloseWrapper.
 */
package navigation

import android.app.Activity
import app.ui.state.CloseWrapper

/**
 * Ends the activity of a flow: sets the wrapper's result code and intent, finishes, and plays the
 * wrapper's animations (introAnimation for the screen coming back, exitAnimation for this one).
 */
fun Activity.closeWithAnimation(closeWrapper: CloseWrapper = CloseWrapper()) {
    // The result is set before finish so it reaches the calling activity.
    setResult(closeWrapper.resultCode, closeWrapper.intent)
    finish()
    // Called right after finish so it applies to this closing transition.
    @Suppress("DEPRECATION")
    overridePendingTransition(closeWrapper.animationFlow.introAnimation, closeWrapper.animationFlow.exitAnimation)
}
