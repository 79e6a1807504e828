package app.dashboard2

import app.dashboard.DashboardModel
import util.ViewBindings

/**
 * Keeps models whose date is strictly greater than threshold; equal dates are excluded.
 */
class LongThresholdFilter(@JvmField val threshold: Long) : (DashboardModel) -> Boolean {
    // A missing date counts as 0
    override fun invoke(it: DashboardModel): Boolean = (ViewBindings.orDefault(it.date?.toLong(), ZeroLongSupplierFirst.INSTANCE) as Number).toLong() > threshold
}
