/*
 * Builds DashboardService as an app.balance.repository.DashboardRepository from the CatalogApi
 * client and the shared AppPreferences.
 */
package app.di3

import app.access.CatalogApi
import app.api.dashboard.DashboardService
import app.balance.repository.DashboardRepository
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardServiceDefinition : Lambda<DashboardService>(2), Function2<Scope, ParametersHolder, DashboardService> {
    /**
     * Resolving this builds CatalogApi and AppPreferences if they are absent, so it also needs the
     * Context behind AppPreferences.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DashboardRepository(
        dashboardServices = scope.get<CatalogApi>(),
        preferences = scope.get<AppPreferences>()
    )
}
