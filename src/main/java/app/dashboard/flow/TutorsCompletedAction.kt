/*
 * Closes the tutorial pager on the landing activity: recolors the status bar, hides the view with
 * id vp_tutors, then runs the onComplete callback last.
 */
package app.dashboard.flow

import android.view.View
import app.ui2.hideView
import app.ui2.setStatusBarColor
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R

class TutorsCompletedAction(private val activity: LandingActivity, private val onComplete: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        activity.setStatusBarColor(activity.window, R.color.athens_gray)
        activity.findViewById<View>(R.id.vp_tutors).hideView()
        onComplete()
    }
}
