package vallador

/**
 * Action that does nothing.
 */
object NoOpCancelAction : () -> Unit {
    /**
     * Used where a cancel callback is required but nothing should happen.
     */
    override fun invoke() = Unit
}
