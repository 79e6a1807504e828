/*
 * Returns false on every call; INSTANCE exposes one shared supplier object.
 */
package app.dashboard2

class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
    companion object { @JvmField val INSTANCE = FalseSupplier() }
}
