package app.modules

import org.koin.android.ext.koin.androidContext
import com.evdenor.manager.EvdeNorManager
import org.koin.core.parameter.ParametersHolder
import app.push.PushSetup
import org.koin.core.scope.Scope

/**
 * The EvdeNorManager is resolved from the scope rather than fetched directly, so it must be
 * registered there before this factory runs.
 */
internal object PushRegistrarFactory : Function2<Scope, ParametersHolder, PushSetup> {
   // androidContext() supplies the Android context held by the scope
   public override fun invoke(scope: Scope, parameters: ParametersHolder): PushSetup =
     PushSetup(scope.androidContext(), scope.get<EvdeNorManager>())
}
