package app.di

import androidx.navigation.fragment.module

val analyticsModule = module {
    single(definition = FirebaseAnalyticsProvider())
    // This provider looks its instance up in the default FirebaseApp.
    single(definition = CachedInstanceProvider())
    single(definition = AnalyticsServiceDefinition())
}
