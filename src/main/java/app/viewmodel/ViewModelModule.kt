/*
 * Exposes a Koin module whose declarations come from ViewModelModuleConfig.
 */
package app.viewmodel

import org.koin.dsl.module

object ViewModelModule {
    val appModule = module(moduleDeclaration = ViewModelModuleConfig)
}
