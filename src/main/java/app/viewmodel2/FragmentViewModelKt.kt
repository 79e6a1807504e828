package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.b_2
import koinparams.ParametersHolder
import koinscope.KoinScopes
import routekeys.Qualifier
import kotlin.reflect.KClass

// El ViewModel se resuelve con la actividad que contiene al fragmento como dueña.
fun <T : ViewModel> Fragment.fragmentViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // Fragment always implements ComponentCallbacks, so this cast cannot fail.
    val methodKoin = b_2.P((this as ComponentCallbacks))
    return (b_2.X(
        methodKoin,
        qualifier,
        { KoinScopes.from(requireActivity()) },
        clazz,
        parameters
    ) as T)
}
