/*
 * Returns 0 on every call, as a no-argument Int function object.
 */
package app.dashboard2

internal object ZeroIntSupplierP : () -> Int {
    override fun invoke(): Int = 0
}
