package app.modules

import org.koin.android.ext.koin.androidContext
import com.evdenor.manager.EvdeNorManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Delegates to EvdeNorManager.getInstance, so repeated invocations hand back whatever instance that
 * call returns for the context.
 */
internal object PushManagerFactory : Function2<Scope, ParametersHolder, EvdeNorManager> {
   // androidContext() supplies the Android context held by the scope
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EvdeNorManager =
     EvdeNorManager.getInstance(scope.androidContext())
}
