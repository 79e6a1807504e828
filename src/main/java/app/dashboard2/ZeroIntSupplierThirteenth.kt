/*
 * Each invocation yields integer zero; INSTANCE is the single shared object.
 */
package app.dashboard2

class ZeroIntSupplierThirteenth : () -> Int {
    override fun invoke(): Int = 0
    companion object {
        @JvmField val INSTANCE = ZeroIntSupplierThirteenth()
    }
}
