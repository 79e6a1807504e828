/*
 * Returns 0L on every call; LongThresholdFilter passes INSTANCE to orDefault.
 */
package app.dashboard2

class ZeroLongSupplierFirst : () -> Long {
    override fun invoke(): Long = 0L
    companion object {
        @JvmField val INSTANCE = ZeroLongSupplierFirst()
    }
}
