/*
 * Supplies Koin with a PreferencesRepositoryImpl wrapping a preferences dependency taken from the
 * scope.
 */
package app.di2

import app.repository2.PreferencesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.PreferencesRepositoryImpl], registered
 * as a `single` definition.
 */
object PreferencesRepositoryFactory : (Scope, ParametersHolder) -> PreferencesRepositoryImpl {
    /**
     * Parameters are ignored; preferences is resolved by type, and a missing binding throws at
     * resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesRepositoryImpl =
        PreferencesRepositoryImpl(preferences = scope.get())
}
