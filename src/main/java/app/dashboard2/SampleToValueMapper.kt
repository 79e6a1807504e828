package app.dashboard2

import app.dashboard.DashboardModel

/**
 * Delegates each model to DashboardMapper.toDashboardData; result is typed Any? here.
 */
class SampleToValueMapper : (DashboardModel) -> Any? {
    override fun invoke(it: DashboardModel): Any? = DashboardMapper.toDashboardData(it)
    companion object {
        @JvmField val INSTANCE = SampleToValueMapper()
    }
}
