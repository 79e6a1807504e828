package navigation

import android.app.Activity
import app.ui.state.CloseWrapper

/** The navigation helpers the screens call through one name. */
object NavigationUtils {

    /** Ends [activity] as [Activity.closeWithAnimation] does. */
    fun closeWithAnimation(activity: Activity, closeWrapper: CloseWrapper = CloseWrapper()) =
        activity.closeWithAnimation(closeWrapper)
}
