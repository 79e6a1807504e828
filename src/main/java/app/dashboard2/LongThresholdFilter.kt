/*
 * Keeps a model only when its date, read as a Long, is strictly greater than threshold; with
 * threshold 100, a date of 100 is rejected.
 */
package app.dashboard2

import app.dashboard.DashboardModel
import app.ui2.orDefault

class LongThresholdFilter(@JvmField val threshold: Long) : (DashboardModel) -> Boolean {
    // A missing date counts as 0
    override fun invoke(it: DashboardModel): Boolean = it.date?.toLong().orDefault(ZeroLongSupplierFirst.INSTANCE) > threshold
}
