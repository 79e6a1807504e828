/*
 * Models the results a dashboard load can report as ServiceResult values: Failed and Empty are
 * singletons without data, and every other case wraps the payload for one dashboard section.
 */
package balance.state

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import ui.base.ServiceResult

sealed class DashboardState: ServiceResult {
    object Failed: DashboardState()
    object Empty: DashboardState()
    data class Projections(val projectionsDashboardData: List<ProjectionData>): DashboardState()
    data class Movements(val data:Any): DashboardState()
    data class Liquidation(val data:Any): DashboardState()
    data class DetailsLiquidation(val dashboardData: DashboardData): DashboardState()
    data class EarlyPayments(val data:Any): DashboardState()
    /**
     * Both fields default to null, so this case can be built with no link text and no next
     * feature.
     */
    data class FinancialServicesLink(val linkText: String? = null, val nextFeatures: Features? = null): DashboardState()
    data class CarouselLink(val linkText: String? = null, val nextFeatures: Features? = null): DashboardState()
}
