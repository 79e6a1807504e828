/*
 * Two guarded navigate calls. The directions form unpacks the action id and arguments and passes
 * them to the id form, which checks that the action exists before navigating.
 */
package app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination (or the graph) knows the action, so a second tap
 * after the screen has already moved on does nothing instead of throwing.
 */
fun NavController.navigateSafe(@IdRes actionId: Int, args: Bundle? = null) {
    // The current destination is checked first; when it is null, the graph's global actions
    // decide.
    if (currentDestination?.getAction(actionId) != null || graph.getAction(actionId) != null) {
        navigate(actionId, args)
    }
}

/**
 * The same guard for generated directions.
 */
fun NavController.navigateSafe(directions: NavDirections) =
    navigateSafe(directions.actionId, directions.arguments)
