/*
 * Each invocation yields the double zero; INSTANCE is the single shared object.
 */
package app.dashboard2

class ZeroDoubleSupplierEleventh : () -> Double {
    override fun invoke(): Double = 0.0
    companion object {
        @JvmField val INSTANCE = ZeroDoubleSupplierEleventh()
    }
}
