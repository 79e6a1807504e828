/*
 * Returns false on every call, as a no-argument Boolean function object.
 */
package app.dashboard2

internal object FalseBooleanSupplierV : () -> Boolean {
    override fun invoke(): Boolean = false
}
