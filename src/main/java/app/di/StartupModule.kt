/*
 * Registers one shared object built by NavigationHelperDefinition.
 */
package app.di

import org.koin.dsl.module

val startupModule = module {
    single(definition = NavigationHelperDefinition)
}
