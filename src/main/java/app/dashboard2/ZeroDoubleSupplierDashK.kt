/*
 * Returns 0.0 on every call; toDashboardData uses it as the chargebackAmount default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashK : () -> Double {
    override fun invoke(): Double = 0.0
}
