/*
 * Supplies an empty string as a default value through a no-argument function object.
 */
package app.defaults

internal object EmptyStringSupplierD : () -> Any {
    override fun invoke() = ""
}
