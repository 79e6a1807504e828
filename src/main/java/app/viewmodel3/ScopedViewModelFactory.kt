/*
 * Resolves view models from a dependency-injection scope using the stored class, qualifier and
 * parameter definition. The modelClass argument is ignored and the result is cast unchecked.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.Scope
import viewmodel.ViewModelParameters

class ScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameters<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return scope.get(
            parameters.parametersDefinition,
            parameters.clazz,
            parameters.qualifier
        ) as T
    }
}
