/*
 * Guarded navigation for NavController; the NavDirections overload unpacks its id and arguments
 * into the Int overload.
 */
package navutils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with the action or destination [resId] only when the current destination (or, with
 * nothing on the back stack, the graph) can reach it, so a second tap or a callback arriving on
 * another screen does nothing instead of throwing.
 */
fun NavController.navigateTo(@IdRes resId: Int, args: Bundle? = null) {
    // Example: when the current destination lacks the action and resId is no node of the graph,
    // the call is skipped silently.
    if ((currentDestination ?: graph).getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, args)
    }
}

/** [navigateTo] with the action and arguments of [directions]. */
fun NavController.navigateTo(directions: NavDirections) =
    navigateTo(directions.actionId, directions.arguments)
