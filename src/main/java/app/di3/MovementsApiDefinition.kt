/*
 * Exposes MovementsApi as a ShowTimeRepository over the MovementsService binding.
 */
package app.di3

import api.MovementsApi
import app.api.dashboard.MovementsService
import app.repository.ShowTimeRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MovementsApiDefinition : Lambda<MovementsApi>(2), Function2<Scope, ParametersHolder, MovementsApi> {
    /**
     * Resolving this also builds MovementsService, SyncApi and AppPreferences if they are absent.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MovementsApi = ShowTimeRepository(
        dataSource = scope.get<MovementsService>()
    )
}
