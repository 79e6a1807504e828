/*
 * Hands Koin the BooleanCallbacks object; neither the scope nor the parameters are used, so each
 * call yields the same instance.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.state.BooleanCallbacks

internal object DefaultSettingsFactory : Function2<Scope, ParametersHolder, BooleanCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): BooleanCallbacks = BooleanCallbacks
}
