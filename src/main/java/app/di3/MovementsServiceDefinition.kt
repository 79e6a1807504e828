/*
 * Builds MovementsService as a MovementsRepository from the SyncApi client and the shared
 * AppPreferences.
 */
package app.di3

import app.access.SyncApi
import app.api.dashboard.MovementsService
import app.balance.repository.MovementsRepository
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MovementsServiceDefinition : Lambda<MovementsService>(2), Function2<Scope, ParametersHolder, MovementsService> {
    /**
     * Because the binding is a single, this runs once per container; both dependencies come from
     * the scope, not from the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = MovementsRepository(
        transactionServices = scope.get<SyncApi>(),
        preferences = scope.get<AppPreferences>()
    )
}
