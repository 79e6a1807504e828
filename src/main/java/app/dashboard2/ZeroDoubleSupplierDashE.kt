/*
 * Returns 0.0 on every call; toDashboardData uses it as the netPayment default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashE : () -> Double {
    override fun invoke(): Double = 0.0
}
