/*
 * Returns 0.0 on every call; INSTANCE holds one shared supplier.
 */
package app.dashboard2

class ZeroDoubleSupplierSecond : () -> Double {
    override fun invoke(): Double = 0.0
    companion object {
        @JvmField val INSTANCE = ZeroDoubleSupplierSecond()
    }
}
