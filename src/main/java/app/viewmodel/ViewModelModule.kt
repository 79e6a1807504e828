package app.viewmodel

import androidx.navigation.fragment.b_2

object ViewModelModule {
    /**
     * Module built once from ViewModelModuleConfig and exposed for registration at startup.
     */
    val appModule = b_2.l0(ViewModelModuleConfig)
}
