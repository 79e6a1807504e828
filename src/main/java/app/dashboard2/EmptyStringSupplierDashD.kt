/*
 * Returns an empty string on every call; toDashboardData uses it as the status default.
 */
package app.dashboard2

internal object EmptyStringSupplierDashD : () -> String {
    override fun invoke(): String = ""
}
