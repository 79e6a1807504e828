/*
 * Creates coreModule's singleton MenuConfigProvider, passing the LabelProvider found in the scope
 * as its rolesRepository argument.
 */
package app.modules

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import app.domain.repository.LabelProvider
import app.rolemenu.MenuConfigProvider
import org.koin.core.parameter.ParametersHolder

internal object MenuConfigProviderDefinition : Lambda<MenuConfigProvider>(2),
    Function2<Scope, ParametersHolder, MenuConfigProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuConfigProvider {
        // The lookup goes by the LabelProvider type, not by the argument's name.
        return MenuConfigProvider(
            rolesRepository = scope.get(LabelProvider::class),
        )
    }
}
