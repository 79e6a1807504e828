/*
 * Registers three singletons, each created on first request and then shared.
 */
package app.di

import org.koin.dsl.module
import app.chargeback.details.SettingsStore
import collaborator.detail.ProfileRepository

val coreServicesModule = module {
    single { ProfileRepository() }
    single { SettingsStore() }
    single { provideComplianceProvider() }
}
