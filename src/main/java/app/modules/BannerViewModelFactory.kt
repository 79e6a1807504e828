package app.modules

import analytics.AnalyticsTracker
import app.ui.clicks.KeypadViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import scope.Scope

/**
 * Only an AnalyticsTracker is injected, resolved without qualifier; parameters passed by the
 * caller are ignored.
 */
internal object BannerViewModelFactory : Function2<Scope, ParametersHolder, KeypadViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): KeypadViewModel =
     KeypadViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null))
}
