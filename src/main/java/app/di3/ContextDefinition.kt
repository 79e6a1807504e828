/*
 * Builds the AppPreferences singleton as a SharedPreferencesStore over the Context that the scope
 * resolves.
 */
package app.di3

import android.content.Context
import app.preferences.AppPreferences
import app.preferences.SharedPreferencesStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextDefinition : Lambda<AppPreferences>(2), Function2<Scope, ParametersHolder, AppPreferences> {
    /**
     * Any parameters passed at resolution are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SharedPreferencesStore(
        context = scope.get<Context>()
    )
}
