/*
 * Returns the Int 0 on every call; INSTANCE holds one shared supplier.
 */
package app.dashboard2

class ZeroIntSupplierThird : () -> Int {
    override fun invoke(): Int = 0
    companion object {
        @JvmField val INSTANCE = ZeroIntSupplierThird()
    }
}
