package app.di

import androidx.navigation.fragment.module

/**
 * Holds a single definition, registered as one shared instance.
 */
val startupModule = module {
    single(definition = NavigationHelperDefinition())
}
