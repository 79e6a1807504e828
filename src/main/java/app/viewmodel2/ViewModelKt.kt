package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.b_2
import koinparams.ParametersHolder
import koinscope.KoinScopes
import routekeys.Qualifier
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.storeViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // Owners that are not ComponentCallbacks fall back to the root scope, which throws
    // IllegalStateException if Koin was never started.
    val methodKoin = when (this) {
        is ComponentCallbacks -> b_2.P((this as ComponentCallbacks))
        else -> (b_2.G ?: throw IllegalStateException("KoinApplication has not been started")).scopeRegistry.rootScope
    }
    return (b_2.X(
        methodKoin,
        qualifier,
        { KoinScopes.from(this) },
        clazz,
        parameters
    ) as T)
}
