package app.util

import routing.Navigator
import routing.Route

class NavigatorFactory(
    navigator: Navigator.Default
) : Navigator.Factory {

    /**
     * The navigator is exposed so callers can reach the shared instance without going through a
     * route.
     */
    val navigator: Navigator = navigator

    // Every route gets the same shared navigator instance.
    override fun create(
        it: Route
    ): Navigator = navigator
}
