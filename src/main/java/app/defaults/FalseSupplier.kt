/*
 * Supplies false as a default value through a no-argument function object.
 */
package app.defaults

internal object FalseSupplier : () -> Any {
    override fun invoke() = false
}
