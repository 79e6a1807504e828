/*
 * Hands Koin the ListCallbacks object itself; no dependencies are resolved, so every invocation
 * returns one shared instance.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.state.ListCallbacks

internal object DefaultLocaleFactory : Function2<Scope, ParametersHolder, ListCallbacks> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): ListCallbacks = ListCallbacks
}
