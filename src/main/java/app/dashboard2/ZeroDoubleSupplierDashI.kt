/*
 * Returns 0.0 on every call; toDashboardData uses it as the serviceCost default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashI : () -> Double {
    override fun invoke(): Double = 0.0
}
