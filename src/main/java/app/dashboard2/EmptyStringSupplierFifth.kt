/*
 * Each invocation yields a zero-length string; INSTANCE is the single shared object.
 */
package app.dashboard2

class EmptyStringSupplierFifth : () -> String {
    override fun invoke(): String = ""
    companion object {
        @JvmField val INSTANCE = EmptyStringSupplierFifth()
    }
}
