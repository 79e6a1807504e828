package app.modules

import analytics.AppsFlyerManager
import androidx.navigation.fragment.b_2
import co.g_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import zn.a_2

/**
 * Needs only a Context taken from the scope. serviceModule declares the result with the Singleton
 * kind.
 */
internal object AppsFlyerManagerDefinition : Lambda<AppsFlyerManager>(2),
    Function2<g_2, a_2, AppsFlyerManager> {
    override fun invoke(scope: g_2, params: a_2): AppsFlyerManager {
        return AppsFlyerManager(
            context = b_2.g(scope),
        )
    }
}
