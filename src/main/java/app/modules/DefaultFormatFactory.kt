package app.modules

import kotlin.jvm.functions.Function2
import parameters.ParametersHolder
import scope.Scope
import app.ui.state.FeaturesCallbacks

/**
 * Always returns the single FeaturesCallbacks object; scope and parameters go unused.
 */
internal object DefaultFormatFactory : Function2<Scope, ParametersHolder, FeaturesCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturesCallbacks = FeaturesCallbacks
}
