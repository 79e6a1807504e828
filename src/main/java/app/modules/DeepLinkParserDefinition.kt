package app.modules

import analytics.AppsFlyerManager
import co.g_2
import app.deeplink.DeepLinkParser
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import zn.a_2

/**
 * AppsFlyerManager is declared in serviceModule, not in featureModule, which is where this parser
 * is declared.
 */
internal object DeepLinkParserDefinition : Lambda<DeepLinkParser>(2),
    Function2<g_2, a_2, DeepLinkParser> {
    override fun invoke(scope: g_2, params: a_2): DeepLinkParser {
        return DeepLinkParser(
            analytics = scope.a(null, AppsFlyerManager::class, null),
        )
    }
}
