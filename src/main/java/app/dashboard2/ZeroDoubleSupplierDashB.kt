/*
 * Returns 0.0 on every call; toDashboardData uses it as the returnAmount default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashB : () -> Double {
    override fun invoke(): Double = 0.0
}
