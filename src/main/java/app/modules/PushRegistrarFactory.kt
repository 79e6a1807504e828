package app.modules

import androidx.navigation.fragment.b_2
import com.evdenor.manager.EvdeNorManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.push.PushSetup
import scope.Scope

/**
 * The EvdeNorManager is resolved from the scope rather than fetched directly, so it must be
 * registered there before this factory runs.
 */
internal object PushRegistrarFactory : Function2<Scope, ParametersHolder, PushSetup> {
   // b_2.e supplies the Android context held by the scope
   public override fun invoke(scope: Scope, parameters: ParametersHolder): PushSetup =
     PushSetup(b_2.e(scope), scope.a<EvdeNorManager>(null,
     Reflection.getOrCreateKotlinClass(EvdeNorManager::class.java), null))
}
