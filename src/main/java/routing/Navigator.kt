/*
 * Default is an open, empty Navigator; Factory is a functional interface, so a lambda can map each
 * Route to a navigator.
 */
package routing

/**
 * Navigates the app; a [Factory] hands out the navigator for each [Route].
 */
interface Navigator {

    /**
     * The navigator shared by every route.
     */
    open class Default : Navigator

    /**
     * Gives the navigator that handles a route.
     */
    fun interface Factory {
        fun create(it: Route): Navigator
    }
}
