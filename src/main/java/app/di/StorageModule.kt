/*
 * Registers one singleton, built by RemoteConfigInitializer on first request.
 */
package app.di

import org.koin.dsl.module

val storageModule = module {
    single(definition = RemoteConfigInitializer)
}
