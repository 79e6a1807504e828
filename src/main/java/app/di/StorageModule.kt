package app.di

import androidx.navigation.fragment.module

val storageModule = module {
    // Only this definition is registered in this module.
    single(definition = RemoteConfigInitializer())
}
