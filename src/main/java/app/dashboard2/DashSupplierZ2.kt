/*
 * Returns the string "-" on every call, as a no-argument function object.
 */
package app.dashboard2

internal object DashSupplierZ2 : () -> String {
    override fun invoke(): String = "-"
}
