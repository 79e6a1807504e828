/*
 * Carries a screen's closing result, cancelled by default, with its request code, animations and
 * optional intent.
 */
package app.ui.state

import android.app.Activity
import android.content.Intent

data class CloseWrapper(
    var resultCode: Int = Activity.RESULT_CANCELED,
    val requestCode: Int = 0,
    var animationFlow: AnimationFlow = AnimationFlow(),
    var intent: Intent? = null
)
