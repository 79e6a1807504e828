package app.dashboard2

import app.dashboard.DashboardModel

/**
 * Delegates each model to toDashboardData (DashboardMapper.kt); result is typed Any? here.
 */
class SampleToValueMapper : (DashboardModel) -> Any? {
    override fun invoke(it: DashboardModel): Any? = it.toDashboardData()
    companion object {
        @JvmField val INSTANCE = SampleToValueMapper()
    }
}
