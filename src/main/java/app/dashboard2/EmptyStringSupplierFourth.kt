/*
 * Returns an empty string on every call; INSTANCE holds one shared supplier.
 */
package app.dashboard2

class EmptyStringSupplierFourth : () -> String {
    override fun invoke(): String = ""
    companion object {
        @JvmField val INSTANCE = EmptyStringSupplierFourth()
    }
}
