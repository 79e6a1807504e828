/*
 * Exposes DashboardApi as an app.repository.DashboardRepository wrapped around the
 * DashboardService binding.
 */
package app.di3

import api.DashboardApi
import app.api.dashboard.DashboardService
import app.repository.DashboardRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardApiDefinition : Lambda<DashboardApi>(2), Function2<Scope, ParametersHolder, DashboardApi> {
    /**
     * This is not the same class as the app.balance DashboardRepository behind DashboardService.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DashboardApi = DashboardRepository(
        dashboardDataSource = scope.get<DashboardService>()
    )
}
