package vallador

/**
 * Action that does nothing.
 */
object NoOpRetryAction : () -> Unit {
    /**
     * Used where a retry callback is required but nothing should happen.
     */
    override fun invoke() = Unit
}
