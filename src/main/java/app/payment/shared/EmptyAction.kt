/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package app.payment.shared

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op callback.
    }
}
