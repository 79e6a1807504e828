/*
 * Each invocation yields the Long zero; INSTANCE is the single shared object.
 */
package app.dashboard2

class ZeroLongSupplierSecond : () -> Long {
    override fun invoke(): Long = 0L
    companion object {
        @JvmField val INSTANCE = ZeroLongSupplierSecond()
    }
}
