package app.modules

import kotlin.jvm.functions.Function2
import parameters.ParametersHolder
import scope.Scope
import app.ui.state.FlagsCallbacks

/**
 * Always yields the shared FlagsCallbacks object, ignoring scope and parameters.
 */
internal object DefaultThemeFactory : Function2<Scope, ParametersHolder, FlagsCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FlagsCallbacks = FlagsCallbacks
}
