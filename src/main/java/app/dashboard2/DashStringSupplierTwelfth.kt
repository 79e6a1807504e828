/*
 * Returns a single dash string on every call; INSTANCE holds one shared supplier.
 */
package app.dashboard2

class DashStringSupplierTwelfth : () -> String {
    override fun invoke(): String = "-"
    companion object {
        @JvmField val INSTANCE = DashStringSupplierTwelfth()
    }
}
