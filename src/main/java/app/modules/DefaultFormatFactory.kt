/*
 * Supplies the FeaturesCallbacks object to Koin, returning the same instance on every call and
 * ignoring both the scope and the parameters.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.state.FeaturesCallbacks

internal object DefaultFormatFactory : Function2<Scope, ParametersHolder, FeaturesCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturesCallbacks = FeaturesCallbacks
}
