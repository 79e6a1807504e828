/*
 * Creates the AppsFlyerManager that serviceModule registers as a singleton, giving it the
 * application context taken from the Koin scope.
 */
package app.modules

import analytics.AppsFlyerManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

internal object AppsFlyerManagerDefinition : Lambda<AppsFlyerManager>(2),
    Function2<Scope, ParametersHolder, AppsFlyerManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppsFlyerManager {
        // Any parameters passed at lookup are ignored.
        return AppsFlyerManager(
            context = scope.androidApplication(),
        )
    }
}
