/*
 * Shared no-op action for any place that needs a () -> Unit but has no work to do.
 */
package vallador

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
