/*
 * Returns 0.0 on every call; toDashboardData uses it as the rejectionAmount default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashA : () -> Double {
    override fun invoke(): Double = 0.0
}
