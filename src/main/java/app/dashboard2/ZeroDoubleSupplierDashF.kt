/*
 * Returns 0.0 on every call; toDashboardData uses it as the fee default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashF : () -> Double {
    override fun invoke(): Double = 0.0
}
