package selvalin.ui

/**
 * A no-op callback for places where a () -> Unit is required but nothing should happen.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // Nothing to be made
    }
}
