package app.modules

import androidx.navigation.fragment.b_2
import com.evdenor.manager.EvdeNorManager
import kotlin.jvm.functions.Function2
import parameters.ParametersHolder
import scope.Scope

/**
 * Delegates to EvdeNorManager.getInstance, so repeated invocations hand back whatever instance that
 * call returns for the context.
 */
internal object PushManagerFactory : Function2<Scope, ParametersHolder, EvdeNorManager> {
   // b_2.e supplies the Android context held by the scope
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EvdeNorManager =
     EvdeNorManager.getInstance(b_2.e(scope))
}
