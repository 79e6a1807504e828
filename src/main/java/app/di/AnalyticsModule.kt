package app.di

import analytics.AnalyticsTracker
import org.koin.dsl.module

val analyticsModule = module {
    single(definition = FirebaseAnalyticsProvider())
    // This provider looks its instance (Dynamic Links) up in the default FirebaseApp.
    single(definition = CachedInstanceProvider())
    single<AnalyticsTracker>(definition = AnalyticsServiceDefinition)
}
