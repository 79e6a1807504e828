/*
 * Returns -1 on every call, as a no-argument Int function object.
 */
package app.dashboard2

internal object MinusOneIntSupplierU : () -> Int {
    override fun invoke(): Int = -1
}
