/*
 * Resolves a Koin ViewModel into this owner's own ViewModelStore through the Koin root scope. The
 * lazy delegate form does the same on first access, with no qualifier and no parameters.
 */
package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.storeViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // Owners that are ComponentCallbacks, such as activities and fragments, use their own Koin
    // instance; any other owner falls back to the global context and throws IllegalStateException
    // if Koin has not started.
    val methodKoin = when (this) {
        is ComponentCallbacks -> (this as ComponentCallbacks).getKoin().scopeRegistry.rootScope
        else -> (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")).scopeRegistry.rootScope
    }
    // Creation extras come from defaultExtras(this) for the same owner whose store holds the
    // result.
    return (resolveViewModel(
        clazz,
        viewModelStore,
        null,
        defaultExtras(this),
        qualifier,
        methodKoin,
        parameters
    ) as T)
}

/**
 * Delegate form: the same store-owned ViewModel, resolved on first use.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.storeViewModel(
    lazyMode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> = lazy(lazyMode) { storeViewModel(null, T::class, null) }
