/*
 * Returns 0.0 on every call, as a no-argument Double function object.
 */
package app.dashboard2

internal object ZeroDoubleSupplierP2 : () -> Double {
    override fun invoke(): Double = 0.0
}
