package app.modules

import analytics.AnalyticsTracker
import app.filters2.SetUpViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import scope.Scope

/**
 * Only an AnalyticsTracker is injected, resolved without qualifier; parameters passed by the
 * caller are ignored.
 */
internal object FavoritesViewModelFactory : Function2<Scope, ParametersHolder, SetUpViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): SetUpViewModel =
     SetUpViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null))
}
