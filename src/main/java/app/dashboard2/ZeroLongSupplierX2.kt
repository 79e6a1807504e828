/*
 * Returns 0L on every call, as a no-argument Long function object.
 */
package app.dashboard2

internal object ZeroLongSupplierX2 : () -> Long {
    override fun invoke(): Long = 0L
}
