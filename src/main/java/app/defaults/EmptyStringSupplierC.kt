/*
 * Supplies an empty string as a default value through a no-argument function object.
 */
package app.defaults

internal object EmptyStringSupplierC : () -> Any {
    override fun invoke() = ""
}
