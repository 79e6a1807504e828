package navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.state.CloseWrapper

/** The navigation helpers the screens call through one name. */
object NavigationUtils {

    /** Ends [activity] as [Activity.closeWithAnimation] does. */
    fun closeWithAnimation(activity: Activity, closeWrapper: CloseWrapper = CloseWrapper()) =
        activity.closeWithAnimation(closeWrapper)

    /** The navigation controller of the graph that hosts [fragment]. */
    fun navController(fragment: Fragment): NavController = fragment.findNavController()

    /** Follows [directions] from the current destination of [navController]. */
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)
}
