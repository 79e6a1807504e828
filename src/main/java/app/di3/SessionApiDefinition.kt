package app.di3

import api.SessionApi
import app.api.dashboard.WelmeniaService
import app.preferences.AppPreferences
import app.repository.PreferenceRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving SessionApi also builds WelmeniaService and, through it, PaymentApi if they do not
 * exist yet.
 */
object SessionApiDefinition : Lambda<SessionApi>(2), Function2<Scope, ParametersHolder, SessionApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SessionApi = PreferenceRepository(
        dataSource = scope.get<WelmeniaService>(),
        preference = scope.get<AppPreferences>()
    )
}
