/*
 * Each invocation yields the one-character string "-"; INSTANCE is the shared object.
 */
package app.dashboard2

class DashStringSupplierSixteenth : () -> String {
    override fun invoke(): String = "-"
    companion object {
        @JvmField val INSTANCE = DashStringSupplierSixteenth()
    }
}
