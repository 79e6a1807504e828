/*
 * Returns the FlagsCallbacks object for Koin; nothing is resolved, so all calls share one
 * instance.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.state.FlagsCallbacks

internal object DefaultThemeFactory : Function2<Scope, ParametersHolder, FlagsCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FlagsCallbacks = FlagsCallbacks
}
