/*
 * Returns 0.0 on every call; toDashboardData uses it as the grossPayment default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashH : () -> Double {
    override fun invoke(): Double = 0.0
}
