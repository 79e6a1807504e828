/*
 * Builds featureModule's singleton DeepLinkParser from the AppsFlyerManager registered in
 * serviceModule, so that module must be loaded for this lookup to resolve.
 */
package app.modules

import analytics.AppsFlyerManager
import org.koin.core.scope.Scope
import app.deeplink.DeepLinkParser
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

internal object DeepLinkParserDefinition : Lambda<DeepLinkParser>(2),
    Function2<Scope, ParametersHolder, DeepLinkParser> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkParser {
        return DeepLinkParser(
            appsFlyerManager = scope.get(AppsFlyerManager::class),
        )
    }
}
