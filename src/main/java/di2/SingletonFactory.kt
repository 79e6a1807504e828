/*
 * Creates a new DeviceRepositoryImpl on each invocation; the Koin scope and parameters go unused
 * because it takes no dependencies.
 */
package di2

import app.device.repository.DeviceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonFactory : Function2<Scope, ParametersHolder, DeviceRepositoryImpl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceRepositoryImpl {
		return DeviceRepositoryImpl()
	}
}
