package app.dashboard.flow

import androidx.navigation.fragment.b_2
import app.ui2.hideView
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R

/**
 * Finishes the tutorial: hides the tutorial pager, then calls onComplete last.
 */
class TutorsCompletedAction(private val activity: LandingActivity, private val onComplete: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        b_2.z0(activity, activity.window, R.color.athens_gray, 4)
        activity.binding.vpTutors.hideView()
        onComplete()
    }
}
