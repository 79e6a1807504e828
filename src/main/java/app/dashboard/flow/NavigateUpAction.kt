/*
 * Navigates up from the dashboard fragment through its NavController when invoked, via
 * NavigationUtils.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardFragment
import util.NavigationUtils

class NavigateUpAction(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        NavigationUtils.navigateUp(fragment.navController)
    }
}
