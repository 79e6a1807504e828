/*
 * Returns 0.0 on every call; toDashboardData uses it as the adjustmentAmount default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashJ : () -> Double {
    override fun invoke(): Double = 0.0
}
