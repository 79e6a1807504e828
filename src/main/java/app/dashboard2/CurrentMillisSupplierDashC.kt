/*
 * Returns the current time in epoch milliseconds; toDashboardData uses it as the date default.
 */
package app.dashboard2

import java.time.Instant

internal object CurrentMillisSupplierDashC : () -> Long {
    override fun invoke(): Long = Instant.now().toEpochMilli()
}
