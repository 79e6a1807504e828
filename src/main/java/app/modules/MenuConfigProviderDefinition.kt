package app.modules

import co.g_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.domain.repository.LabelProvider
import app.rolemenu.MenuConfigProvider
import zn.a_2

/**
 * Builds MenuConfigProvider for coreModule. Its LabelProvider is looked up by class with both
 * other arguments null.
 */
internal object MenuConfigProviderDefinition : Lambda<MenuConfigProvider>(2),
    Function2<g_2, a_2, MenuConfigProvider> {
    override fun invoke(scope: g_2, params: a_2): MenuConfigProvider {
        return MenuConfigProvider(
            labelProvider = scope.a(null, LabelProvider::class, null),
        )
    }
}
