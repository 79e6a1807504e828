/*
 * Creates view models from a dependency-injection scope and hands them the SavedStateHandle that
 * the saved-state factory base class provides. Construction fails at once if the parameters carry
 * no savedStateRegistryOwner.
 */
package app.viewmodel3

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import injection.Scope
import parameter.ParametersHolder
import viewmodel.ViewModelParameters

class SavedStateScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameters<T>
) : AbstractSavedStateViewModelFactory(
    parameters.savedStateRegistryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.defaultArgs
) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return scope.get(
            {
                // The saved state handle always goes first in the resolved parameters
                val holder = parameters.parametersDefinition?.invoke() ?: ParametersHolder()
                // Inserting at index 0 shifts any defined parameters to follow the handle, and
                // with no definition the handle is the only parameter.
                holder.values.add(0, handle)
                holder
            },
            parameters.clazz,
            parameters.qualifier
        ) as T
    }
}
