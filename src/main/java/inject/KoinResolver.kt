/*
 * On each invocation, resolves an instance of jClass from the started Koin application's root
 * scope, passing the qualifier and the lazily supplied parameters. It throws IllegalStateException
 * when no application is running.
 */
package inject

import androidx.navigation.fragment.ContextUtils
import parameters.ParametersHolder
import routekeys.Qualifier

class KoinResolver<T>(
    @JvmField
    val jClass: Class<*>,
    @JvmField
    val qualifier: Qualifier?,
    @JvmField
    val parametersDefinition: Function0<ParametersHolder?>?
) : Function0<T?> {
    public override fun invoke(): T? {
        val kotlinClass = jClass.kotlin
        val koinApplication = ContextUtils.koinApplication
            ?: throw IllegalStateException("KoinApplication has not been started")
        return koinApplication.koin.rootScope.get(parametersDefinition, kotlinClass, qualifier) as T?
    }
}
