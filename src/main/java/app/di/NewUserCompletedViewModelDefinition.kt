/*
 * Koin definition that builds a NewUserCompletedViewModel from a single dependency resolved by
 * type; the ParametersHolder argument is not used.
 */
package app.di

import org.koin.core.scope.Scope
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import org.koin.core.parameter.ParametersHolder

val NewUserCompletedViewModelDefinition: Scope.(ParametersHolder) -> NewUserCompletedViewModel = {
    NewUserCompletedViewModel(
        get()
    )
}
