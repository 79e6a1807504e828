/*
 * Returns 0.0 on every call; toDashboardData uses it as the taxes default.
 */
package app.dashboard2

internal object ZeroDoubleSupplierDashG : () -> Double {
    override fun invoke(): Double = 0.0
}
