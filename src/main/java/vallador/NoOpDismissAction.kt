package vallador

/**
 * Action that does nothing.
 */
object NoOpDismissAction : () -> Unit {
    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke() = Unit
}
