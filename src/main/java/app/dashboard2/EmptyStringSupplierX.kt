/*
 * Returns an empty string on every call, as a no-argument function object.
 */
package app.dashboard2

internal object EmptyStringSupplierX : () -> String {
    override fun invoke(): String = ""
}
