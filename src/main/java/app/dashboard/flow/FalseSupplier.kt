/*
 * Supplies a constant false to any caller that expects a () -> Boolean.
 */
package app.dashboard.flow

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
