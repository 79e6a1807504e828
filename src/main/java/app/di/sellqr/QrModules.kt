/*
 * Holds three Koin modules; the data module depends on the network and cache modules, so all three
 * must be loaded together.
 */
package app.di.sellqr

import org.koin.dsl.module

object QrModules {
    val dataModule = module(moduleDeclaration = DataModuleDefinition)
    val networkModule = module(moduleDeclaration = NetworkModuleDefinition)
    val cacheModule = module(moduleDeclaration = CacheModuleDefinition)
}
