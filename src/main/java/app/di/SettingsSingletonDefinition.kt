/*
 * Creates a new SettingsStore on each invocation, using neither the scope nor the passed
 * parameters.
 */
package app.di

import app.chargeback.details.SettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsSingletonDefinition : Function2<Scope, ParametersHolder, SettingsStore> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = SettingsStore()
}
