package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

// El ViewModel se resuelve con la actividad que contiene al fragmento como dueña.
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Fragment.fragmentViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // The Koin scope of this fragment resolves the definition; the activity's store keeps it.
    val methodKoin = getKoinScope()
    return resolveViewModel(
        clazz,
        requireActivity().viewModelStore,
        null,
        requireActivity().defaultViewModelCreationExtras,
        qualifier,
        methodKoin,
        parameters
    )
}

/**
 * Delegate form: the same activity-owned ViewModel, resolved on first use.
 */
inline fun <reified T : ViewModel> Fragment.fragmentViewModel(
    lazyMode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> = lazy(lazyMode) { fragmentViewModel(null, T::class, null) }
